package es.braratra.sdosproject.data

import androidx.room.TypeConverter
import app.myzone.data2.ConfigurationSection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The alert lists of a my-zone topic are stored as the Gson JSON that the DAOs write; these read
 * them back. A NULL column or the text "null" gives an empty list.
 */
class Converters {

    @TypeConverter
    fun stringToNewsAlertList(value: String?): List<ConfigurationSection.PrioritiesSection> =
        stringToNewsAlerts(value)

    @TypeConverter
    fun stringToSportAlertList(value: String?): List<ConfigurationSection.EventsSection> =
        stringToSportAlerts(value)

    companion object {
        @JvmStatic
        fun stringToNewsAlerts(value: String?): List<ConfigurationSection.PrioritiesSection> =
            fromJson(value, object : TypeToken<List<ConfigurationSection.PrioritiesSection>>() {})

        @JvmStatic
        fun stringToSportAlerts(value: String?): List<ConfigurationSection.EventsSection> =
            fromJson(value, object : TypeToken<List<ConfigurationSection.EventsSection>>() {})

        private fun <T> fromJson(value: String?, type: TypeToken<List<T>>): List<T> =
            if (value == null) emptyList() else Gson().fromJson<List<T>>(value, type.type) ?: emptyList()
    }
}
