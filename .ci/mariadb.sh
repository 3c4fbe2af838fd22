#!/usr/bin/env bash
# Installs MariaDB where it is missing, starts it on loopback and creates the database and the user
# that config.yml's MySQL defaults name, for the MySQL storage tests.
set -euo pipefail
if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe --bind-address=127.0.0.1 >/dev/null 2>&1 &)
    for _ in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS killeffects;
CREATE USER IF NOT EXISTS 'killeffects'@'localhost' IDENTIFIED BY 'killeffects';
CREATE USER IF NOT EXISTS 'killeffects'@'127.0.0.1' IDENTIFIED BY 'killeffects';
GRANT ALL PRIVILEGES ON killeffects.* TO 'killeffects'@'localhost', 'killeffects'@'127.0.0.1';
SQL
