/*
 * Wraps an SQLiteStatement so it also serves as an UpdateStatement.
 */
package database.wrapper;

import android.database.sqlite.SQLiteStatement;

import sqlite.UpdateStatement;

public final class SqliteStatementWrapper extends StatementWrapper implements UpdateStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the number of rows the executed UPDATE or DELETE statement changed.
     */
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
