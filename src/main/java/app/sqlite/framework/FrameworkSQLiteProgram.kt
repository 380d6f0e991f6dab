/*
 * Adapts an Android SQLiteProgram to l_2, forwarding each typed bind call and close to the
 * delegate unchanged.
 */
package app.sqlite.framework

import android.database.sqlite.SQLiteProgram
import j3.l_2

open class FrameworkSQLiteProgram(private val delegate: SQLiteProgram) : l_2 {
  /**
   * Positions follow SQLiteProgram's rule: they are 1-based indices of the statement's bind
   * parameters.
   */
  public override fun K(position: Int, value: Double) {
    delegate.bindDouble(position, value)
  }

  public override fun L0(position: Int) {
    delegate.bindNull(position)
  }

  public override fun close() {
    return delegate.close()
  }

  public override fun g0(position: Int, value: Long) {
    delegate.bindLong(position, value)
  }

  public override fun n0(position: Int, value: ByteArray) {
    delegate.bindBlob(position, value)
  }

  public override fun t(position: Int, value: String) {
    delegate.bindString(position, value)
  }
}
