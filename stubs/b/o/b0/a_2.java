// Stand-in for a shrunk helper class that holds Room.databaseBuilder and a content Uri's file path.
package b.o.b0;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class a_2 {
    public static <T extends RoomDatabase> b.r.j.a_2<T> p(Context context, Class<T> cls, String name) {
        return new b.r.j.a_2<>(Room.databaseBuilder(context, cls, name));
    }

    /** The "_data" column of the Uri's row, or null. */
    public static String s(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                return cursor.getString(cursor.getColumnIndex("_data"));
            }
        }
        return null;
    }
}
