#!/usr/bin/env bash
# Installs and starts what Pridalio and its tests need: the Firebird 3 server (SYSDBA password
# masterkey, as the settings use), CUPS with the CUPS-PDF printer as the default, Xvfb, socat
# and poppler-utils (the tests read the printed PDFs).
# Creates the database from src/main/sql/pridalio.sql when it is missing.
# Usage: bash setup.sh [database file]   (default /var/lib/firebird/3.0/data/pridalio.fdb)
set -eu
cd "$(dirname "$0")"
db=${1:-/var/lib/firebird/3.0/data/pridalio.fdb}

missing=""
for p in firebird3.0-server firebird3.0-utils cups cups-bsd printer-driver-cups-pdf xvfb xauth socat poppler-utils; do
    dpkg -s "$p" >/dev/null 2>&1 || missing="$missing $p"
done
if [ -n "$missing" ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q $missing
fi

service firebird3.0 start >/dev/null 2>&1 || true
for i in $(seq 30); do
    (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 1
done

# Debian sets a random SYSDBA password and keeps it in this file; the settings use masterkey
conf=/etc/firebird/3.0/SYSDBA.password
scratch=/var/lib/firebird/3.0/data/pridalio-setup.fdb
rm -f "$scratch"
if ! echo "CREATE DATABASE 'localhost:$scratch' USER 'SYSDBA' PASSWORD 'masterkey'; DROP DATABASE;" \
        | isql-fb -q -bail >/dev/null 2>&1; then
    . "$conf"
    echo "CREATE DATABASE 'localhost:$scratch' USER 'SYSDBA' PASSWORD '$ISC_PASSWORD';
          ALTER USER SYSDBA PASSWORD 'masterkey'; COMMIT; DROP DATABASE;" | isql-fb -q -bail
    sed -i 's/^ISC_PASSWORD=.*/ISC_PASSWORD="masterkey"/' "$conf"
fi

if [ ! -f "$db" ]; then
    { echo "CREATE DATABASE 'localhost:$db' USER 'SYSDBA' PASSWORD 'masterkey' DEFAULT CHARACTER SET UTF8;"
      cat src/main/sql/pridalio.sql; } | isql-fb -q -bail -ch UTF8
fi

service cups start >/dev/null 2>&1 || true
for i in $(seq 30); do
    lpstat -r >/dev/null 2>&1 && break
    sleep 1
done
lpstat -p PDF >/dev/null 2>&1 || lpadmin -p PDF -v cups-pdf:/ -E -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd
lpadmin -d PDF
