/*
 * Adds execution to FrameworkSQLiteProgram: E returns executeUpdateDelete's affected row count, n1
 * returns executeInsert's row id.
 */
package app.sqlite.framework

import android.database.sqlite.SQLiteStatement
import j3.n_2

class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) : FrameworkSQLiteProgram(delegate), n_2 {
  public override fun E(): Int {
    return delegate.executeUpdateDelete()
  }

  public override fun n1(): Long {
    return delegate.executeInsert()
  }
}
