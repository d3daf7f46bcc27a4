/*
 * Opens and versions the app's SQLite store through SQLiteOpenHelper: a host table (HostsNueva), a
 * single-row Config table, a single-row Ubicacion table and a dashboard table. The constructor
 * turns the device language into a supported language code and a charset, held in fields. onCreate
 * and onUpgrade read those fields to seed the Config row. onUpgrade acts only when moving from
 * versions 2 to 10 to exactly version 11, and each branch adds the tables and columns it treats
 * that old version as lacking. For versions 2 and 3 it copies the rows of an older Hosts table
 * into HostsNueva and then drops Hosts.
 */
package com.telvedex.mikrowinbox.pro.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public class DBHosts extends SQLiteOpenHelper{

    /**
     * Device language code; the constructor narrows it to one of in, pt, ru, ar, hi, es or else
     * "en", and both schema callbacks write it into Config.
     */
    String language_code_defecto= Locale.getDefault().getLanguage();
    /**
     * Starts as "UTF-8" and changes only when the normalized language matches one of the mapped
     * codes.
     */
    String charset_defecto="UTF-8";
    /**
     * Current host schema, also run by the version 2 and 3 upgrades; puertogra falls back to 80
     * when an insert omits it.
     */
    String sqlCreate="CREATE TABLE HostsNueva (host TEXT, puerto TEXT, usuario TEXT, note TEXT, clave TEXT, ssl INTEGER,grupo TEXT,rb TEXT, ultimacone TEXT,idregistro INTEGER, puertogra INTEGER DEFAULT 80, keep INTEGER, anonymous INTEGER)";
    /**
     * The seed insert names only lenguaje and charset, so hidepass, textsize and ordenar take
     * their defaults of 0, 11 and 4.
     */
    String sqlConfig = "CREATE TABLE Config (lenguaje TEXT DEFAULT 'en', "+
                        "charset TEXT DEFAULT 'UTF-8', "+
                        "hidepass INTEGER DEFAULT 0,textsize INTEGER DEFAULT 11, ordenar INTEGER DEFAULT 4)";
    String sqlUbicacion="CREATE TABLE Ubicacion ( pais TEXT, codepais TEXT, lat TEXT, lon TEXT)";
    /**
     * No dashboard rows are created here; the table starts empty.
     */
    String sqlDashboard = "CREATE TABLE dashboard ( idregistro INTEGER, tipo TEXT, nombre TEXT, activo INTEGER DEFAULT 0, idmk TEXT)";


    /**
     * super only stores these arguments, so the normalization below has already run when onCreate
     * or onUpgrade is called on first open.
     */
    public DBHosts(Context contexto, String nombre,
                     SQLiteDatabase.CursorFactory factory, int version) {

        super(contexto, nombre, factory, version);

        // A code outside the list becomes "en"; for example a device set to "de" stores "en".
        if (!language_code_defecto.equals("in") &&
                !language_code_defecto.equals("pt") &&
                !language_code_defecto.equals("ru") &&
                !language_code_defecto.equals("ar") &&
                !language_code_defecto.equals("hi") &&
                !language_code_defecto.equals("es")) language_code_defecto="en";

        // A code with no branch keeps "UTF-8", as "en" and "in" do; "ru" gives "ISO-8859-5" and
        // "es" gives "ISO-8859-1".
        if (language_code_defecto.equals("ar"))
            charset_defecto="windows-1256";
        else if (language_code_defecto.equals("ru"))
            charset_defecto="ISO-8859-5";
        else if (language_code_defecto.equals("fa"))
            charset_defecto="windows-1256";
        else if (language_code_defecto.equals("th"))
            charset_defecto="ISO-8859-11";
        else if (language_code_defecto.equals("pt"))
            charset_defecto="ISO-8859-1";
        else if (language_code_defecto.equals("es"))
            charset_defecto="ISO-8859-1";
        else if (language_code_defecto.equals("hi"))
            charset_defecto="UTF-8";


    }


    /**
     * Runs when the file has no schema yet: builds every table and seeds the one Config row and
     * the one Ubicacion row.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(sqlCreate);
        db.execSQL(sqlConfig);

        // Same normalization and charset mapping as the constructor; the field already holds a
        // normalized value, so the result is unchanged.
        if (!language_code_defecto.equals("in") &&
                !language_code_defecto.equals("pt") &&
                !language_code_defecto.equals("ru") &&
                !language_code_defecto.equals("ar") &&
                !language_code_defecto.equals("hi") &&
                !language_code_defecto.equals("es")) language_code_defecto="en";

        if (language_code_defecto.equals("ar"))
            charset_defecto="windows-1256";
        else if (language_code_defecto.equals("ru"))
            charset_defecto="ISO-8859-5";
        else if (language_code_defecto.equals("fa"))
            charset_defecto="windows-1256";
        else if (language_code_defecto.equals("th"))
            charset_defecto="ISO-8859-11";
        else if (language_code_defecto.equals("pt"))
            charset_defecto="ISO-8859-1";
        else if (language_code_defecto.equals("es"))
            charset_defecto="ISO-8859-1";
        else if (language_code_defecto.equals("hi"))
            charset_defecto="UTF-8";

        // Quoted values come from the fields above, for example ('es', 'ISO-8859-1') for a Spanish
        // device.
        db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')");
        db.execSQL(sqlUbicacion);
        // Every Ubicacion column starts as an empty string rather than NULL.
        db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
        db.execSQL(sqlDashboard);



    }

    /**
     * Handles only the exact pairs below with a target of 11; any other pair leaves the schema as
     * it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {


        // This list matches the constructor and onCreate. In practice the
        // constructor has already normalized the field, so this block finds the value already set.
        if (!language_code_defecto.equals("in") &&
                !language_code_defecto.equals("pt") &&
                !language_code_defecto.equals("ru") &&
                !language_code_defecto.equals("ar") &&
                !language_code_defecto.equals("hi") &&
                !language_code_defecto.equals("es")) language_code_defecto="en";

        if (language_code_defecto.equals("ar"))
            charset_defecto="windows-1256";
        else if (language_code_defecto.equals("ru"))
            charset_defecto="ISO-8859-5";
        else if (language_code_defecto.equals("fa"))
            charset_defecto="windows-1256";
        else if (language_code_defecto.equals("th"))
            charset_defecto="ISO-8859-11";
        else if (language_code_defecto.equals("pt"))
            charset_defecto="ISO-8859-1";
        else if (language_code_defecto.equals("es"))
            charset_defecto="ISO-8859-1";
        else if (language_code_defecto.equals("hi"))
            charset_defecto="UTF-8";

        // Each branch needs a strict upgrade and matches on both the old and the new version.
        if(versionNueva > versionAnterior) {

            // This branch treats version 2 as having only an old Hosts table without a password,
            // so it builds every current table first.
            if(versionAnterior == 2 && versionNueva == 11) {

                String host;
                String puerto;
                String usuario;
                String note;

                db.execSQL(sqlCreate);
                db.execSQL(sqlConfig);
                db.execSQL(sqlDashboard);
                db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')");
                db.execSQL(sqlUbicacion);
                db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");


                // Copy the old Hosts rows into HostsNueva
                Cursor c = db.rawQuery(" SELECT * FROM Hosts", null);

                // An empty Hosts table skips the copy; HostsNueva stays empty and Hosts is still
                // dropped.
                if(c.moveToFirst()) {
                    // New ids follow cursor order, so the rows get 1, 2, 3 and so on.
                    int idregistro = 1;
                    do {
                        // Columns are read by position, so the old Hosts must hold host, port,
                        // user and note as its first four columns.
                        host= c.getString(0);
                        puerto = c.getString(1);
                        usuario = c.getString(2);
                        // A null note becomes "" so the trim below can run; a null host, puerto or
                        // usuario has no such guard and would throw at toString().
                        if (c.getString(3)==null) {note="";} else {note= c.getString(3); }

                        // User values are bound and trimmed (" router " is stored as "router");
                        // clave is empty, ssl 0, grupo, rb and ultimacone empty, puertogra 80,
                        // keep 1 and anonymous 0.
                        db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ,idregistro,puertogra,keep,anonymous) VALUES(?, ?, ?, ?, '"
                                +"', 0,'','','',"+idregistro+",80,1,0)",
                                new Object[]{host.toString().trim(), puerto.toString().trim(), usuario.toString().trim(), note.toString().trim()});

                        idregistro++;
                    } while(c.moveToNext());
                }
                // Closed before the DROP so no open cursor still reads Hosts.
                c.close();
                db.execSQL("DROP TABLE IF EXISTS Hosts");
            }
            else if(versionAnterior == 3 && versionNueva == 11) {

                // Same migration as version 2, but this branch also carries the password from
                // column 4.
                String host;
                String puerto;
                String usuario;
                String note;
                String clave;



                db.execSQL(sqlCreate);
                db.execSQL(sqlConfig);
                db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')");
                db.execSQL(sqlUbicacion);
                db.execSQL(sqlDashboard);
                db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");


                // Copy the old Hosts rows, including the password, into HostsNueva
                Cursor c = db.rawQuery(" SELECT * FROM Hosts", null);

                if(c.moveToFirst()) {
                    int idregistro = 1;
                    do {
                        host= c.getString(0);
                        puerto = c.getString(1);
                        usuario = c.getString(2);
                        if (c.getString(3)==null) {note="";} else {note= c.getString(3); }
                        // A null password is stored as an empty string.
                        if (c.getString(4)==null) {clave="";} else {clave= c.getString(4); }

                        // Same fixed defaults as the version 2 copy, with clave bound from the old
                        // row instead of left empty.
                        db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ,idregistro,puertogra,keep,anonymous) VALUES(?, ?, ?, ?, ?"
                                +", 0,'','','',"+idregistro+",80,1,0)",
                                new Object[]{host.toString().trim(), puerto.toString().trim(), usuario.toString().trim(), note.toString().trim(), clave.toString().trim()});

                        idregistro++;
                    } while(c.moveToNext());
                }
                c.close();
                db.execSQL("DROP TABLE IF EXISTS Hosts");

            }
            else if(versionAnterior == 4 && versionNueva == 11) {


                // This branch treats version 4 as already having HostsNueva without keep and
                // anonymous, so it builds the other three tables and seeds them.
                db.execSQL(sqlConfig);
                db.execSQL(sqlUbicacion);
                db.execSQL(sqlDashboard);
                db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
                db.execSQL("INSERT INTO Config(lenguaje,charset) VALUES('"+language_code_defecto+"', '"+charset_defecto+"')");


                // ADD COLUMN with a DEFAULT already fills existing rows; the UPDATEs below then
                // write keep=1 and anonymous=0 to every host row as well.
                String  alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1";
                db.execSQL(alterTableHosts);
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE HostsNueva SET keep=1");
                db.execSQL("UPDATE HostsNueva SET anonymous=0");

            }
            else if(versionAnterior == 5 && versionNueva == 11) {

                // This branch treats version 5 as having Config without textsize and ordenar, and
                // no Ubicacion or dashboard table.
                db.execSQL(sqlUbicacion);
                db.execSQL(sqlDashboard);
                db.execSQL("INSERT INTO Ubicacion(pais,codepais,lat,lon) VALUES('','','','')");
                // Every existing Config row gets textsize 11, the same value the create statement
                // uses as its default.
                String  alterTableHosts="ALTER TABLE Config ADD COLUMN textsize INTEGER DEFAULT 11";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE Config SET textsize=11");

                alterTableHosts="ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE Config SET ordenar=4");


                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1";
                db.execSQL(alterTableHosts);
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE HostsNueva SET keep=1");
                db.execSQL("UPDATE HostsNueva SET anonymous=0");
            }
            else if(versionAnterior == 6 && versionNueva == 11) {

                // This branch treats version 6 as already having Ubicacion; only dashboard and the
                // missing Config and host columns are added.
                db.execSQL(sqlDashboard);
                String  alterTableHosts="ALTER TABLE Config ADD COLUMN textsize INTEGER DEFAULT 11";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE Config SET textsize=11");

                alterTableHosts="ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE Config SET ordenar=4");

                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1";
                db.execSQL(alterTableHosts);
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE HostsNueva SET keep=1");
                db.execSQL("UPDATE HostsNueva SET anonymous=0");

            }
            else if(versionAnterior == 7 && versionNueva == 11) {

                // This branch treats version 7 as already having textsize, so only ordenar is
                // added to Config.
                db.execSQL(sqlDashboard);

                String  alterTableHosts="ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE Config SET ordenar=4");


                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1";
                db.execSQL(alterTableHosts);
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE HostsNueva SET keep=1");
                db.execSQL("UPDATE HostsNueva SET anonymous=0");

            }
            else if(versionAnterior == 8 && versionNueva == 11) {

                // This branch treats version 8 as having dashboard without idmk; existing
                // dashboard rows get NULL in the new column.
                String  alterTableHosts ="ALTER TABLE dashboard ADD COLUMN idmk TEXT";
                db.execSQL(alterTableHosts);

                alterTableHosts="ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE Config SET ordenar=4");


                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1";
                db.execSQL(alterTableHosts);
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE HostsNueva SET keep=1");
                db.execSQL("UPDATE HostsNueva SET anonymous=0");

            }
            else if(versionAnterior == 9 && versionNueva == 11) {

                // This branch treats version 9 as missing only ordenar and the two host flags.
                String  alterTableHosts="ALTER TABLE Config ADD COLUMN ordenar INTEGER DEFAULT 4";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE Config SET ordenar=4");
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1";
                db.execSQL(alterTableHosts);
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE HostsNueva SET keep=1");
                db.execSQL("UPDATE HostsNueva SET anonymous=0");

            }else if(versionAnterior == 10 && versionNueva == 11) {
                // Version 10 needs only the keep and anonymous host columns, set to 1 and 0 for
                // every existing row.
                String  alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN keep INTEGER DEFAULT 1";
                db.execSQL(alterTableHosts);
                alterTableHosts="ALTER TABLE HostsNueva ADD COLUMN anonymous INTEGER DEFAULT 0";
                db.execSQL(alterTableHosts);
                db.execSQL("UPDATE HostsNueva SET keep=1");
                db.execSQL("UPDATE HostsNueva SET anonymous=0");

            }

        }


    }
}
