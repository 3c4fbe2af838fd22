package com.MelleRix.mysql.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Keeps the MySQL settings that Core reads from config.yml and opens a JDBC connection with them
 * on request. Building it connects nowhere.
 */
public class MySQL {

    private final String host;
    private final String port;
    private final String database;
    private final String username;
    private final String password;

    public MySQL(String host, String port, String database, String username, String password) {
        this.host = host;
        this.port = port;
        this.database = database;
        this.username = username;
        this.password = password;
    }

    public Connection openConnection() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
    }
}
