/*
 * Keeps a local SQLite cache of news lists, their photos and videos, and section tabs with their
 * blocks, each keyed by the web service URL they came from. On first creation or a schema version
 * change, the helper callbacks only raise flags; the constructor then replaces the database file
 * with a copy from the app assets and stamps it with version 4. Writers delete the rows for a URL
 * and reinsert the new content inside one transaction, storing positions so that readers can
 * rebuild the same order. Readers query by URL with LIKE and assemble model objects, returning
 * null or an empty tab list when nothing is cached. An open-connection counter shared by onOpen
 * and close decides when the underlying connection really closes.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.home.SectionBlock;
import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;
import es.eltavia.prisacom.as.dao.model.home.SectionNewsHome;
import es.eltavia.prisacom.as.dao.model.home.TabPageSection;
import es.eltavia.prisacom.as.dao.model.news.SectionNews;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper but overrides its creation and upgrade callbacks to mark the file for
 * replacement rather than building tables, so the schema comes from the bundled asset.
 */
public class DatabaseDAO extends SQLiteOpenHelper {
    private static final String TAG = "DATABASEDAO";
    /**
     * Shared instance created lazily by getInstance; the read and write methods below go through
     * it instead of this, so getInstance must have been called before any of them.
     */
    private static DatabaseDAO sInstance;
    private final Context mContext;
    /**
     * Set by onCreate or onUpgrade during the constructor's first open, and cleared by
     * copyDatabase once the asset has been copied.
     */
    private boolean mInvalidDatabaseFile = false;
    /**
     * Set only by onUpgrade, that is when the file on disk reports a lower version than 4.
     */
    private boolean mIsUpgraded = false;
    /**
     * Incremented by onOpen and decremented by close; the helper's connection is released only
     * when this returns to zero.
     */
    private int mOpenConnections = 0;
    /**
     * Location of the database file, resolved in the constructor and overwritten by copyDatabase;
     * it is static, so every instance shares it.
     */
    private static File DATABASE_FILE;
    /**
     * Column name used by the tabpagesection table; the multimedia and sectionnews tables declare
     * their own type constants with the same value.
     */
    private static final String KEY_TYPE = "type";

    //TABLA DE NEWS
    private static final String TABLE_NEWS = "news";
    private static final String KEY_NEWS_LINK = "link";
    /**
     * Build timestamp of the whole section, repeated on every news row written for it.
     */
    private static final String KEY_NEWS_IDENTIFIER_TSSECTION = "sectionTSBuildDate";
    /**
     * Service URL the row was cached for; every read and delete of news filters on it.
     */
    private static final String KEY_NEWS_IDENTIFIER_WS = "identifierWS";
    private static final String KEY_NEWS_IDENTIFIER_BN = "identifierBlockName";
    /**
     * Zero-based position of the item within its block, taken from the loop index in updateBlock
     * and in the section version of updateNews.
     */
    private static final String KEY_NEWS_IDENTIFIER_ORDER = "identifierOrder";
    private static final String KEY_NEWS_TITLE = "title";
    private static final String KEY_NEWS_PRETITLE = "preTitle";
    private static final String KEY_NEWS_JUMPTOWEB = "jumpToWeb";
    private static final String KEY_NEWS_JSON = "jsonComplete";
    private static final String KEY_NEWS_TAGS = "tags";
    private static final String KEY_NEWS_TS = "ts";
    private static final String KEY_NEWS_ABSTRACT = "abstract";

    //TABLA DE MULTIMEDINEWS
    private static final String TABLE_NEWS_MULTIMEDIA = "multimedianews";
    /**
     * Links each media row to its news row through the news link rather than a row id.
     */
    private static final String KEY_NEWS_MULTIMEDIA_NEWS_URL = "url_news";
    private static final String KEY_NEWS_MULTIMEDIA_IDENTIFIER_TSSECTION = "sectionTSBuildDate";
    private static final String KEY_NEWS_MULTIMEDIA_IDENTIFIER_WS = "identifierWS";
    private static final String KEY_NEWS_MULTIMEDIA_URL = "url";
    private static final String KEY_NEWS_MULTIMEDIA_AUTHOR = "author";
    private static final String KEY_NEWS_MULTIMEDIA_CATEGORY = "category";
    private static final String KEY_NEWS_MULTIMEDIA_WITH = "width";
    private static final String KEY_NEWS_MULTIMEDIA_HEIGHT = "height";
    /**
     * Holds photo or video, the only two values insertNew writes and the readers recognise.
     */
    private static final String KEY_NEWS_MULTIMEDIA_TYPE = "type";

    //TABLA DE SECTIONNEWS
    private static final String TABLE_SECTIONNEWS = "sectionnews";
    private static final String KEY_SECTIONNEWS_IDENTIFIER_WS = "identifierWS";
    /**
     * Together with identifierWS, this column and identifierLink identify the section that owns a
     * stored block; deleteSectionNews matches all three.
     */
    private static final String KEY_SECTIONNEWS_IDENTIFIER_SECTION = "identifierSection";
    private static final String KEY_SECTIONNEWS_IDENTIFIER_LINK = "identifierLink";
    private static final String KEY_SECTIONNEWS_TITLE = "title";
    private static final String KEY_SECTIONNEWS_TYPE = "type";
    /**
     * Sort key used when the blocks of a tab are read back.
     */
    private static final String KEY_SECTIONNEWS_POSITION = "position";
    private static final String KEY_SECTIONNEWS_PRETTY_TITLE = "pretty_name";
    private static final String KEY_SECTIONNEWS_PRETTY_TITLE_MORE = "pretty_name_more";
    private static final String KEY_SECTIONNEWS_ICON = "icon";
    private static final String KEY_SECTIONNEWS_LINK = "link";
    private static final String KEY_SECTIONNEWS_SECTION_LINK = "section_link";

    // TABLA DE TABPAGESECTION
    private static final String KEY_ID_TAB = "id_tab";
    private static final String KEY_TAB_NAME = "tab_name";
    private static final String KEY_TAB_ICON = "tab_icon";
    /**
     * Index of the tab to open first; the same value is written on every tab row of a URL.
     */
    private static final String KEY_OPEN_BY = "open_by";

    //NOMBRE DE LAS TABLAS
    private static final String TABLE_TABPAGESECTION = "tabpagesection";

    /**
     * Clase singleton para tener acceso a la base de datos en todo momento.
     * Esta clase se prepara para lanzar el manejador de base de datos contra el
     * archivo existente y realizar las operaciones necesarias para almacenar el
     * modelo de datos en la clase singleton. De forma que la clase SQLiteDatabase
     * ya recibe preparado el fichero correcto.
     *
     * @param ctx contexto de la aplicacion
     * @return objeto unico con el acceso a la base de datos
     */
    public static DatabaseDAO getInstance(Context ctx) {
        // The first context passed is kept for the lifetime of the instance; later calls ignore
        // their argument.
        if (sInstance == null) {
            sInstance = new DatabaseDAO(ctx);
        }
        return sInstance;
    }

    /**
     * Opening once forces the helper to compare the file's user_version with 4 and run onCreate or
     * onUpgrade, which only set flags; the file is replaced afterwards, once the connection has
     * been closed, so it is not overwritten under an open connection.
     */
    public DatabaseDAO(Context context) {
        // This version must equal the one written by setDatabaseVersion, otherwise each start
        // would see a mismatch and copy the asset again.
        super(context, "as_database.sqlite", null, 4);

        mContext = context;
        SQLiteDatabase db = null;

        try {
            db = getReadableDatabase();
            if (db != null) {
                // Cerramos la base de datos si estaba previamente abierta
                close();
            }

            // Creacion base de datos, ojo al path.
            DATABASE_FILE = context.getDatabasePath("as_database.sqlite");
            // Covers both a first install and an upgrade, since both callbacks set this flag; any
            // cached content in the old file is discarded.
            if (mInvalidDatabaseFile) {
                copyDatabase();
            }

            if (mIsUpgraded) {
                doUpgrade();
            }

        } catch (SQLiteException e) {
            // An open failure is only logged; the instance is still built, and later calls open
            // through the helper again.
            Log.e(TAG, "Ha fallado la creacion de la BBDD: " + e.getMessage());
        } finally {
            // The close above normally already released the connection through the counter, so
            // this only acts if it is still open.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    private void doUpgrade() {
    }

    /**
     * Metodo que copia la BBDD
     */
    private void copyDatabase() {

        // Obtenemos el assets manager
        AssetManager assetManager = mContext.getResources().getAssets();
        InputStream bin = null;
        OutputStream bout = null;

        // Overwrites the file in 1024-byte chunks; read returns -1 only at end of stream, and a
        // short final read is written with its real length.
        try {
            bin = assetManager.open("as_database.sqlite");
            bout = new FileOutputStream(DATABASE_FILE);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = bin.read(buffer)) != -1) {
                bout.write(buffer, 0, read);
            }

        } catch (IOException exception) {
            // Si la copia falla se fija igualmente la version
        } finally {
            if (bin != null) {
                try {
                    bin.close();
                } catch (IOException e) {
                }
            }
            if (bout != null) {
                try {
                    bout.close();
                } catch (IOException e) {
                }
            }
        }

        // Stamps user_version on the copied file so the helper sees version 4 on its next open and
        // calls neither onCreate nor onUpgrade.
        setDatabaseVersion();
        // Clearing the flag stops a second copy within this instance.
        mInvalidDatabaseFile = false;

    }

    /**
     * Opens the file directly rather than through the helper, so onOpen does not run and the
     * connection counter is left unchanged; SQLite errors are ignored.
     */
    private void setDatabaseVersion() {
        SQLiteDatabase db = null;

        try {
            // Abrimos ahora la BBDD como fichero
            db = SQLiteDatabase.openDatabase(DATABASE_FILE.getAbsolutePath(), null,
                    SQLiteDatabase.OPEN_READWRITE);
            db.execSQL("PRAGMA user_version = 4");

        } catch (SQLiteException e) {
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Runs a script of statements one at a time on the writable connection. The text is cut at
     * every semicolon, so a semicolon inside a string literal also splits it. There is no
     * transaction, so an error stops the remaining statements while earlier ones stay applied. For
     * example "A;;B;" splits into A, an empty piece that is skipped, and B, because split drops
     * trailing empty strings.
     */
    public void executeSQL(String sql) {
        try {
            if (sql == null || sql.length() == 0) {
                return;
            }
            String[] separatedSQL = sql.split(";");
            SQLiteDatabase db = getWritableDatabase();
            for (int sentence = 0; sentence < separatedSQL.length; sentence++) {
                if (separatedSQL[sentence] == null || separatedSQL[sentence].length() <= 0) {
                    continue;
                }
                db.execSQL(separatedSQL[sentence]);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cierre de la conexion contra SQLite. Puede ser invocada en cualquier momento
     * sin problemas. La base de datos se cerrara cuando no haya conexiones
     * realizadas.
     */
    @Override
    public synchronized void close() {
        // Paired with the increment in onOpen; the constructor relies on this pair so that its own
        // open and close bring the count back to zero and really close the connection.
        mOpenConnections--;
        if (mOpenConnections == 0) {
            super.close();
        }
    }

    /**
     * Cuando se abre la base de datos, se cuentan el numero de accesos
     * realizados. La base de datos no se cerrara hasta que no haya menos accesos por
     * cerrar.
     *
     * @param db objeto de conexion contra la base de datos
     */
    @Override
    public synchronized void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        mOpenConnections++;
        // Foreign key enforcement is switched on only for writable connections.
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /* **************************************************************** */
    /* Zona de metodos que realizan el volcado de la informacion */
    /* **************************************************************** */

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No tables are created here; the schema arrives with the asset that the constructor
        // copies once it sees this flag.
        mInvalidDatabaseFile = true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a newer version number the whole file is replaced by the asset, so rows cached in the
        // old file are not kept.
        mInvalidDatabaseFile = true;
        mIsUpgraded = true;
    }


    /**
     * Rebuilds the tabs and their blocks cached for a URL. Tabs are loaded first, then each tab's
     * blocks are read with a separate query filtered by the tab id and sorted by position. The
     * first block row read also supplies the section identifier and link for the whole result, as
     * long as both are still null. With no tabs cached the result holds an empty tab list.
     */
    public SectionBlock getCachedBlockNews(String wsUrl) {

        Cursor cursor = null;
        SectionBlock data = new SectionBlock();
        // Passing data lets the tab reader also fill openByTab from the tab rows.
        data.setTabs(getTabPageSection(data, wsUrl));

        int numTabs = data.getTabs().size();

        SQLiteDatabase db = sInstance.getWritableDatabase();

        for (int i = 0; i < numTabs; i++) {
            TabPageSection currentTabPageSection = data.getTabs().get(i);
            String selectQuery = "SELECT * FROM " + TABLE_SECTIONNEWS
                    + " where " + KEY_SECTIONNEWS_IDENTIFIER_WS + " like ? and "
                    + KEY_ID_TAB + " = ? order by " + KEY_SECTIONNEWS_POSITION;
            try {
                // Closes the previous tab's cursor before the variable is reused; normally the
                // finally block below has already done so.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                    cursor = null;
                }
                // The tab id is compared with equals while the URL uses LIKE, so % or _ in the URL
                // act as wildcards and ASCII case is ignored.
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(wsUrl), String.valueOf(currentTabPageSection.getId())});
                if (cursor.getCount() > 0) {
                    ArrayList<SectionBlockItem> blocks = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            SectionBlockItem block = new SectionBlockItem();
                            block.setTitle(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_TITLE)));
                            block.setType(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_TYPE)));
                            block.setUrl(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_LINK)));
                            block.setPosition(cursor.getInt(cursor.getColumnIndex(KEY_SECTIONNEWS_POSITION)));
                            block.setPrettyName(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_PRETTY_TITLE)));
                            block.setPrettyNameMore(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_PRETTY_TITLE_MORE)));
                            block.setIcon(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_ICON)));
                            block.setSectionLink(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_SECTION_LINK)));

                            if (data.getUrl() == null && data.getSection() == null) {
                                data.setSection(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_IDENTIFIER_SECTION)));
                                data.setUrl(cursor.getString(cursor.getColumnIndex(KEY_SECTIONNEWS_IDENTIFIER_LINK)));
                            }

                            blocks.add(block);
                        } while (cursor.moveToNext());
                        if (blocks != null) {
                            currentTabPageSection.setBlocks(blocks);
                        }
                    }
                }
            } catch (Exception e) {
                // An error for one tab is logged and the loop moves on to the next tab, so a
                // partly filled result can be returned.
                Log.e(TAG, "Se ha producido un error: " + e.getMessage());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        return data;
    }

    /**
     * Reads the tab rows for a URL in the order SQLite returns them, since the query has no ORDER
     * BY. Each row becomes a TabPageSection; open_by is copied into data only while it still holds
     * -1, so the first row with another value decides it.
     */
    private ArrayList<TabPageSection> getTabPageSection(SectionBlock data, String wsUrl) {
        Cursor cursor = null;
        // This stays empty when the table is empty or the query fails.
        ArrayList<TabPageSection> items = new ArrayList<>();
        SQLiteDatabase db = sInstance.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_TABPAGESECTION
                + " where " + KEY_SECTIONNEWS_IDENTIFIER_WS + " like ?";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(wsUrl)});
            if (cursor.getCount() > 0) {
                items = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        TabPageSection currentTabPageSection = new TabPageSection();
                        currentTabPageSection.setId(cursor.getString(cursor.getColumnIndex(KEY_ID_TAB)));
                        currentTabPageSection.setType(cursor.getString(cursor.getColumnIndex(KEY_TYPE)));
                        currentTabPageSection.setTab_name(cursor.getString(cursor.getColumnIndex(KEY_TAB_NAME)));
                        currentTabPageSection.setTab_icon(cursor.getString(cursor.getColumnIndex(KEY_TAB_ICON)));

                        if (data.getOpenByTab() == -1) {
                            data.setOpenByTab(cursor.getInt(cursor.getColumnIndex(KEY_OPEN_BY)));
                        }
                        items.add(currentTabPageSection);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Errors are logged and the tabs read so far are returned.
            Log.e(TAG, "Se ha producido un error: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return items;
    }


    /**
     * Groups the cached news of a URL into named blocks. Rows come sorted by block name and then
     * by order, so all rows of one block are adjacent and a block is closed when the name changes.
     * Each row becomes an Item, and a second query per item fetches its photos and videos by
     * service URL and item link. Returns null when no row is found.
     */
    public SectionNewsHome getCachedNewsByAllBlocks(String wsUrl) {
        Cursor cursor = null;
        Cursor cursorMultimedia = null;
        SectionNewsHome data = null;
        BlockNews block = null;
        SQLiteDatabase db = sInstance.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NEWS
                + " where " + KEY_NEWS_IDENTIFIER_WS + " like ? order by "
                + KEY_NEWS_IDENTIFIER_BN + ", " + KEY_NEWS_IDENTIFIER_ORDER;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(wsUrl)});
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    data = new SectionNewsHome();
                    // Name of the block being filled; null marks the first row.
                    String nameBlockOld = null;
                    do {

                        String nameBlock = cursor.getString(cursor.getColumnIndex(KEY_NEWS_IDENTIFIER_BN));
                        // Example: rows named A, A, B create block A on the first row; on the
                        // third row A is added and B is created; B is added after the loop, two
                        // blocks in all.
                        if (nameBlockOld == null) {
                            nameBlockOld = nameBlock;
                            block = new BlockNews();
                            block.setTitle(nameBlock);
                            // The build date is read from the first row only; every row of one
                            // section is written with the same value.
                            data.settSBuildDate(cursor.getInt(cursor.getColumnIndex(KEY_NEWS_IDENTIFIER_TSSECTION)));
                        } else {
                            if (!nameBlockOld.equalsIgnoreCase(nameBlock)) {
                                data.addBlock(block);
                                nameBlockOld = nameBlock;
                                block = new BlockNews();
                                block.setTitle(nameBlock);
                            }
                        }
                        Item item = new Item();
                        item.setLink(cursor.getString(cursor.getColumnIndex(KEY_NEWS_LINK)));
                        item.setTitle(cursor.getString(cursor.getColumnIndex(KEY_NEWS_TITLE)));
                        item.setPreTitle(cursor.getString(cursor.getColumnIndex(KEY_NEWS_PRETITLE)));
                        item.setAbstract_(cursor.getString(cursor.getColumnIndex(KEY_NEWS_ABSTRACT)));
                        item.setJson(cursor.getString(cursor.getColumnIndex(KEY_NEWS_JSON)));
                        item.setJumpToWeb(cursor.getInt(cursor.getColumnIndex(KEY_NEWS_JUMPTOWEB)));
                        item.setTags(cursor.getString(cursor.getColumnIndex(KEY_NEWS_TAGS)));
                        item.setTimeStamp(cursor.getInt(cursor.getColumnIndex(KEY_NEWS_TS)));
                        // Closes the previous item's media cursor before opening the next one, so
                        // only one media cursor is open at a time.
                        if (cursorMultimedia != null && !cursorMultimedia.isClosed()) {
                            cursorMultimedia.close();
                        }
                        //Obtenemos las multimedia
                        selectQuery = "SELECT * FROM " + TABLE_NEWS_MULTIMEDIA
                                + " where " + KEY_NEWS_MULTIMEDIA_IDENTIFIER_WS + " like ? and "
                                + KEY_NEWS_MULTIMEDIA_NEWS_URL + " like ?";
                        // Media rows are matched on both the service URL and the item link, each
                        // with LIKE.
                        cursorMultimedia = db.rawQuery(selectQuery,
                                new String[]{String.valueOf(wsUrl), String.valueOf(item.getLink())});
                        if (cursorMultimedia.getCount() > 0) {
                            if (cursorMultimedia.moveToFirst()) {
                                do {
                                    ItemMedia itemMedia = new ItemMedia();
                                    itemMedia.setAuthor(cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_AUTHOR)));
                                    itemMedia.setCategory(cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_CATEGORY)));
                                    itemMedia.setUrl(cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_URL)));
                                    itemMedia.setWidth(cursorMultimedia.getInt(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_WITH)));
                                    itemMedia.setHeight(cursorMultimedia.getInt(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_HEIGHT)));
                                    String typeMedia = cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_TYPE));
                                    // Only photo and video rows are attached; any other type value
                                    // is left out.
                                    if (typeMedia.equalsIgnoreCase("photo")) {
                                        item.addPhoto(itemMedia);
                                    } else if (typeMedia.equalsIgnoreCase("video")) {
                                        item.addVideo(itemMedia);
                                    }
                                } while (cursorMultimedia.moveToNext());
                            }
                        }
                        // block is set here because the first row always creates one.
                        block.addItem(item);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Se ha producido un error: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (cursorMultimedia != null && !cursorMultimedia.isClosed()) {
                cursorMultimedia.close();
            }
        }

        // The last block is added only here, after the loop, because inside the loop a block is
        // added only when the next name differs.
        if (data != null) {
            data.addBlock(block);
            Log.d(TAG, "Bloques recuperados: " + data.getNumBlocks());
        } else {
            Log.d(TAG, "No hay noticias almacenadas");
        }
        return data;
    }


    /**
     * Reads the cached news of a URL as one flat list, ignoring block names. The build date is
     * overwritten on every row, so the last row's value is kept. Each item gets its photos and
     * videos from a per-item media query. Returns null when the query finds no rows or fails
     * before the first row.
     */
    public SectionNewsSections getCachedNews(String wsUrl) {
        Cursor cursor = null;
        Cursor cursorMultimedia = null;
        SectionNewsSections data = null;
        SQLiteDatabase db = sInstance.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NEWS
                + " where " + KEY_NEWS_IDENTIFIER_WS + " like ? order by "
                + KEY_NEWS_IDENTIFIER_BN + ", " + KEY_NEWS_IDENTIFIER_ORDER;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(wsUrl)});
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    data = new SectionNewsSections();
                    do {
                        data.settSBuildDate(cursor.getInt(cursor.getColumnIndex(KEY_NEWS_IDENTIFIER_TSSECTION)));
                        Item item = new Item();
                        item.setLink(cursor.getString(cursor.getColumnIndex(KEY_NEWS_LINK)));
                        item.setTitle(cursor.getString(cursor.getColumnIndex(KEY_NEWS_TITLE)));
                        item.setPreTitle(cursor.getString(cursor.getColumnIndex(KEY_NEWS_PRETITLE)));
                        item.setAbstract_(cursor.getString(cursor.getColumnIndex(KEY_NEWS_ABSTRACT)));
                        item.setJumpToWeb(cursor.getInt(cursor.getColumnIndex(KEY_NEWS_JUMPTOWEB)));
                        item.setJson(cursor.getString(cursor.getColumnIndex(KEY_NEWS_JSON)));
                        item.setTags(cursor.getString(cursor.getColumnIndex(KEY_NEWS_TAGS)));
                        item.setTimeStamp(cursor.getInt(cursor.getColumnIndex(KEY_NEWS_TS)));
                        if (cursorMultimedia != null && !cursorMultimedia.isClosed()) {
                            cursorMultimedia.close();
                        }
                        selectQuery = "SELECT * FROM " + TABLE_NEWS_MULTIMEDIA
                                + " where " + KEY_NEWS_MULTIMEDIA_IDENTIFIER_WS + " like ? and "
                                + KEY_NEWS_MULTIMEDIA_NEWS_URL + " like ?";
                        cursorMultimedia = db.rawQuery(selectQuery,
                                new String[]{String.valueOf(wsUrl), String.valueOf(item.getLink())});
                        if (cursorMultimedia.getCount() > 0) {
                            if (cursorMultimedia.moveToFirst()) {
                                do {
                                    ItemMedia itemMedia = new ItemMedia();
                                    itemMedia.setAuthor(cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_AUTHOR)));
                                    itemMedia.setCategory(cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_CATEGORY)));
                                    itemMedia.setUrl(cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_URL)));
                                    itemMedia.setWidth(cursorMultimedia.getInt(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_WITH)));
                                    itemMedia.setHeight(cursorMultimedia.getInt(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_HEIGHT)));
                                    String typeMedia = cursorMultimedia.getString(cursorMultimedia.getColumnIndex(KEY_NEWS_MULTIMEDIA_TYPE));
                                    if (typeMedia.equalsIgnoreCase("photo")) {
                                        item.addPhoto(itemMedia);
                                    } else if (typeMedia.equalsIgnoreCase("video")) {
                                        item.addVideo(itemMedia);
                                    }
                                } while (cursorMultimedia.moveToNext());
                            }
                        }
                        // Items are appended in cursor order, that is by block name and then by
                        // the stored order.
                        data.addItem(item);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Se ha producido un error: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (cursorMultimedia != null && !cursorMultimedia.isClosed()) {
                cursorMultimedia.close();
            }
        }
        return data;
    }


    /**
     * Replaces everything cached for the data's link in one transaction. Any exception, including
     * a ClassCastException from the dispatch below, skips setTransactionSuccessful, so
     * endTransaction rolls back both the delete and the inserts and the old content stays.
     */
    public void updateNews(SectionNews data) {
        SQLiteDatabase db = sInstance.getWritableDatabase();
        try {
            db.beginTransaction();
            updateNews(db, data);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void updateNews(SQLiteDatabase db, SectionNews data) {
        // Any SectionNews that is not a SectionNewsHome is cast to SectionNewsSections; another
        // subtype would throw and roll back the whole update.
        if (data instanceof SectionNewsHome) {
            updateNews(db, (SectionNewsHome) data);
        } else {
            updateNews(db, (SectionNewsSections) data);
        }
    }


    /**
     * Deletes the old rows for the link before inserting the blocks, so saving the same content
     * again does not duplicate rows.
     */
    private void updateNews(SQLiteDatabase db, SectionNewsHome data) {
        Log.d(TAG, "Updating SectionNewsHome: " + data.getLink());

        deleteNews(db, data.getLink());

        for (int i = 0; i < data.getNumBlocks(); i++) {
            // Each block is cast to BlockNews and stored under its title; the section's build date
            // is written on every row.
            updateBlock(db, data.getLink(), (BlockNews) data.getBlocks().get(i), data.gettSBuildDate());
        }

    }

    /**
     * Stores the block's items with their zero-based index as order, which
     * getCachedNewsByAllBlocks uses together with the block name to restore their sequence. A
     * block with no items writes no rows, so it cannot be read back.
     */
    private void updateBlock(SQLiteDatabase db, String wsUrl, BlockNews block, long tsSection) {
        String blockName = block.getTitle();
        for (int p = 0; p < block.getNumItems(); p++) {
            insertNew(db, wsUrl, blockName, block.getItem(p), p, tsSection);
        }
    }


    private void updateNews(SQLiteDatabase db, SectionNewsSections data) {
        Log.d(TAG, "Updating SectionNewsHome: " + data.getLink());
        // Section lists have no blocks, so every row gets an empty block name and the order
        // depends only on the item index.
        String blockName = "";
        String wsUrl = data.getLink();

        deleteNews(db, wsUrl);

        for (int p = 0; p < data.getNumItems(); p++) {
            insertNew(db, wsUrl, blockName, data.getItem(p), p, data.gettSBuildDate());
        }
    }

    /**
     * Removes the news rows and then the media rows for a URL; the argument is a LIKE pattern, so
     * % or _ in it can match more than one service URL.
     */
    private void deleteNews(SQLiteDatabase db, String wsUrl) {

        String where = KEY_NEWS_IDENTIFIER_WS + " like ?";
        int count = db.delete(TABLE_NEWS, where, new String[]{wsUrl});
        Log.d(TAG, "Num News Deleted: " + count);

        where = KEY_NEWS_MULTIMEDIA_IDENTIFIER_WS + " like ?";
        count = db.delete(TABLE_NEWS_MULTIMEDIA, where, new String[]{wsUrl});
        Log.d(TAG, "Num MultimediaItems News Deleted: " + count);

    }

    /**
     * Writes one news row with its position, block name and section build date, then one media row
     * per photo and per video. The media rows are tagged photo or video, the exact strings the
     * readers look for. SQLite errors caught here are logged and do not stop the caller's loop
     * over the remaining items.
     */
    private void insertNew(SQLiteDatabase db, String wsUrl, String blockName, Item item, int order, long tsSection) {

        Cursor cursor = null;
        ContentValues newValues = new ContentValues();

        newValues.put(KEY_NEWS_LINK, item.getLink());
        newValues.put(KEY_NEWS_IDENTIFIER_TSSECTION, tsSection);
        newValues.put(KEY_NEWS_IDENTIFIER_WS, wsUrl);
        newValues.put(KEY_NEWS_IDENTIFIER_BN, blockName);
        newValues.put(KEY_NEWS_IDENTIFIER_ORDER, order);
        newValues.put(KEY_NEWS_LINK, item.getLink());
        newValues.put(KEY_NEWS_TITLE, item.getTitle());
        newValues.put(KEY_NEWS_JUMPTOWEB, item.getJumpToWeb());
        newValues.put(KEY_NEWS_TAGS, item.getTags());
        newValues.put(KEY_NEWS_TS, item.getTimeStamp());
        newValues.put(KEY_NEWS_PRETITLE, item.getPreTitle());
        newValues.put(KEY_NEWS_ABSTRACT, item.getAbstract_());
        newValues.put(KEY_NEWS_JSON, item.getJson());

        try {

            db.insert(TABLE_NEWS, null, newValues);
            for (ItemMedia imgPhoto : item.getPhotos()) {
                insertMultimediaNews(db, item.getLink(), imgPhoto, "photo", wsUrl);
            }
            for (ItemMedia imgVideo : item.getVideos()) {
                insertMultimediaNews(db, item.getLink(), imgVideo, "video", wsUrl);
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "NEWS Error al actualizar db: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * The media row points to its news item by link and carries the service URL, so deleteNews can
     * drop it together with the news rows.
     */
    private void insertMultimediaNews(SQLiteDatabase db, String urlNews, ItemMedia imgPhoto, String type, String wsUrl) {
        ContentValues newValues = new ContentValues();
        newValues.put(KEY_NEWS_MULTIMEDIA_URL, imgPhoto.getUrl());
        newValues.put(KEY_NEWS_MULTIMEDIA_WITH, imgPhoto.getWidth());
        newValues.put(KEY_NEWS_MULTIMEDIA_HEIGHT, imgPhoto.getHeight());
        newValues.put(KEY_NEWS_MULTIMEDIA_AUTHOR, imgPhoto.getAuthor());
        newValues.put(KEY_NEWS_MULTIMEDIA_CATEGORY, imgPhoto.getCategory());
        newValues.put(KEY_NEWS_MULTIMEDIA_NEWS_URL, urlNews);
        newValues.put(KEY_NEWS_MULTIMEDIA_TYPE, type);
        newValues.put(KEY_NEWS_MULTIMEDIA_IDENTIFIER_WS, wsUrl);

        try {
            db.insert(TABLE_NEWS_MULTIMEDIA, null, newValues);
        } catch (SQLiteException e) {
            Log.e(TAG, "MultimediaNEWS Error al actualizar db: " + e.getMessage());
        }
    }

    /* *********************************************************************************** */
    /*Metodos para actualizar los acordeones de la seccion */
    /* *********************************************************************************** */

    public void updateSectionNews(SectionBlock data, String wsUrl) {
        // Replaces the tabs and blocks cached for wsUrl in one transaction; any exception skips
        // setTransactionSuccessful, so the previous tabs and blocks stay in place.
        SQLiteDatabase db = sInstance.getWritableDatabase();
        try {
            db.beginTransaction();
            updateSectionNews(db, data, wsUrl);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes before inserting: all tab rows for the URL, but only the block rows whose link and
     * section equal those of data. Each tab is then written with the shared openByTab value, and
     * its blocks are written with the tab's id, which getCachedBlockNews uses to attach them
     * again. Tabs with null blocks get a tab row only.
     */
    private void updateSectionNews(SQLiteDatabase db, SectionBlock data, String wsUrl) {
        deleteTabs(db, wsUrl);
        deleteSectionNews(db, wsUrl, data.getUrl(), data.getSection());
        int numTabs = data.getTabs().size();
        for (int i = 0; i < numTabs; i++) {
            insertTabsSection(db, wsUrl, data.getTabs().get(i), data.getOpenByTab());
            TabPageSection currentTabPageSection = data.getTabs().get(i);
            if (currentTabPageSection.getBlocks() != null) {
                int numBlocks = currentTabPageSection.getBlocks().size();
                for (int j = 0; j < numBlocks; j++) {
                    insertSectionNews(db, wsUrl, data.getUrl(), data.getSection(), currentTabPageSection.getBlocks().get(j), currentTabPageSection.getId());
                }
            }
        }
    }

    /**
     * Link and section are compared exactly and the URL with LIKE; block rows stored under another
     * link or section for the same URL stay.
     */
    private void deleteSectionNews(SQLiteDatabase db, String wsUrl, String id, String section) {

        String where = KEY_SECTIONNEWS_IDENTIFIER_WS + " like ? and " + KEY_SECTIONNEWS_IDENTIFIER_LINK + " = ? and " + KEY_SECTIONNEWS_IDENTIFIER_SECTION + " = ?";
        int count = db.delete(TABLE_SECTIONNEWS, where, new String[]{wsUrl, id, section});
        Log.d(TAG, "Num SectionNews Deleted: " + count);
    }

    /**
     * Removes every tab row for the URL, whatever section it belonged to.
     */
    private void deleteTabs(SQLiteDatabase db, String wsUrl) {
        String where = KEY_SECTIONNEWS_IDENTIFIER_WS + " like ?";
        int count = db.delete(TABLE_TABPAGESECTION, where, new String[]{wsUrl});
        Log.d(TAG, "Num SectionNews Deleted: " + count);
    }

    /**
     * Writes one block row: URL, section and link identify the owner, id_tab links it to its tab,
     * and position sets its place when read back.
     */
    private void insertSectionNews(SQLiteDatabase db, String wsUrl, String link, String section, SectionBlockItem item, String id_tab) {

        Cursor cursor = null;
        ContentValues newValues = new ContentValues();

        newValues.put(KEY_SECTIONNEWS_IDENTIFIER_WS, wsUrl);
        newValues.put(KEY_SECTIONNEWS_IDENTIFIER_SECTION, section);
        newValues.put(KEY_SECTIONNEWS_IDENTIFIER_LINK, link);
        newValues.put(KEY_SECTIONNEWS_TITLE, item.getTitle());
        newValues.put(KEY_SECTIONNEWS_TYPE, item.getType());
        newValues.put(KEY_SECTIONNEWS_POSITION, item.getPosition());
        newValues.put(KEY_SECTIONNEWS_PRETTY_TITLE, item.getPrettyName());
        newValues.put(KEY_SECTIONNEWS_PRETTY_TITLE_MORE, item.getPrettyNameMore());
        newValues.put(KEY_SECTIONNEWS_ICON, item.getIcon());
        newValues.put(KEY_SECTIONNEWS_SECTION_LINK, item.getSectionLink());
        newValues.put(KEY_SECTIONNEWS_LINK, item.getUrl());
        newValues.put(KEY_ID_TAB, id_tab);

        try {
            db.insert(TABLE_SECTIONNEWS, null, newValues);
        } catch (SQLiteException e) {
            Log.e(TAG, "TABLE_SECTIONNEWS Error al actualizar db: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Writes one tab row; the same open_by value is repeated on every tab row written for the URL.
     */
    private void insertTabsSection(SQLiteDatabase db, String wsUrl, TabPageSection item, int open_by) {
        Cursor cursor = null;
        ContentValues newValues = new ContentValues();

        newValues.put(KEY_ID_TAB, item.getId());
        newValues.put(KEY_TYPE, item.getType());
        newValues.put(KEY_TAB_NAME, item.getTab_name());
        newValues.put(KEY_TAB_ICON, item.getTab_icon());
        newValues.put(KEY_OPEN_BY, open_by);
        newValues.put(KEY_SECTIONNEWS_IDENTIFIER_WS, wsUrl);
        try {
            db.insert(TABLE_TABPAGESECTION, null, newValues);
        } catch (SQLiteException e) {
            Log.e(TAG, "TABLE_TABPAGESECTION Error al actualizar db: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
