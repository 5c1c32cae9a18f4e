// Stand-in for greenDAO's standard database wrapper under its shrunk name f_2: the real
// StandardDatabase over an open SQLiteDatabase.
package org.greenrobot.greendao.database;

import android.database.sqlite.SQLiteDatabase;

public class f_2 extends StandardDatabase {
    public f_2(SQLiteDatabase database) {
        super(database);
    }
}
