package app.author

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All fields are nullable with defaults; a null id lets Room autogenerate it on insert.
 */
@Entity(tableName = "Authors")
data class AuthorDbo(
/*
 * || Column	||    Type ||              Description
 * || id	    ||    Integer autonumerado || Identificador de fila
 * || name	    ||    Varchar              || Nombre del autor
 * || url       ||    Varchar              || Url del logo del autor
 * */
    @PrimaryKey(autoGenerate = true)
    var id:Int? = null,
    var name:String? = null,
    var url:String? = null,
)
