/*
 * Stores one client key in a local SQLite database: creation seeds a single-row table, clikey
 * reads that row and actualizarClikey overwrites it, and each call opens and closes the database
 * on its own.
 */
package com.rensavex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class baseDatos extends SQLiteOpenHelper {
    private static final String DB_NAME = "recargas";//nombre de la base de datos
    private static final int DB_VERSION = 1;//version de la base de datos
    private static final String TABCFG =
            "create table tabcfg(clikey char(32))";

    public baseDatos(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABCFG);
        // Seeding exactly one row lets the unfiltered update and select below always hit that row.
        db.execSQL("insert into tabcfg values ('')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public String clikey(){
        SQLiteDatabase bd = getReadableDatabase();
        String clk="";
        //obtener datos de la tabla
        String sql = "select clikey from tabcfg";
        Cursor cursor = bd.rawQuery(sql,null);
        // If more than one row existed, the loop would keep the last value; with no rows, the
        // initial blank is returned.
        if(cursor.moveToFirst()){
            do{
                clk=cursor.getString(0);
            }while(cursor.moveToNext());
        }
        cursor.close();
        bd.close();
        return clk;
    }

    public void actualizarClikey(String clikey){
        SQLiteDatabase bd=getReadableDatabase();
        String sql = "update tabcfg set clikey=?";
        bd.execSQL(sql, new Object[]{clikey});
        bd.close();
    }
}
