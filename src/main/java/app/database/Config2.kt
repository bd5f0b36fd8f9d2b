package app.database

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the database that an open helper has opened, so that every callback of one helper works
 * on the same [db]; it is null until the first open and is set again whenever the helper opens
 * the file anew (SwitchLambda kind 15).
 */
class Config2(var db: SupportSQLiteDatabase? = null)
