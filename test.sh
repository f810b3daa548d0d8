#!/usr/bin/env bash
# Builds Pridalio and runs its tests: a fresh test database from the project's script,
# the program's windows under Xvfb, the prints on the CUPS-PDF printer.
set -eu
cd "$(dirname "$0")"
db=/var/lib/firebird/3.0/data/pridalio_test.fdb
rm -f "$db"
bash setup.sh "$db"
xvfb-run -a -s "-screen 0 1280x1024x24" mvn -B package -Dpridalio.db="$db"
