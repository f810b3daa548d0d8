#!/usr/bin/env bash
# Starts Pridalio on this machine: the services and the database (setup.sh), the card scanner's
# pty pair, the settings file pointing at the database, then the program under the display it
# has (under Xvfb when there is none).
set -eu
cd "$(dirname "$0")"
db=/var/lib/firebird/3.0/data/pridalio.fdb
bash setup.sh "$db"
[ -f target/pridalio-1.0.jar ] || mvn -B -q package -DskipTests
# the scanner stand-in: the program reads the pty "scanner"; a card code written into "scanner-in" reaches it
if ! pgrep -f "link=$PWD/scanner " >/dev/null; then
    socat pty,raw,echo=0,link="$PWD/scanner" pty,raw,echo=0,link="$PWD/scanner-in" &
    sleep 1
fi
[ -f pridalio.properties ] || printf 'FireBirdURL=localhost\nPathToBdWin=%s\nscanerPort=%s\n' "$db" "$PWD/scanner" > pridalio.properties
if [ -n "${DISPLAY:-}" ]; then
    exec java -jar target/pridalio-1.0.jar
fi
exec xvfb-run -a -s "-screen 0 1280x1024x24" java -jar target/pridalio-1.0.jar
