package es.eltavia.prisacom.as.dao.reader.parser;

import android.util.Log;

import es.eltavia.prisacom.as.dao.model.alert.Agrupacion;
import es.eltavia.prisacom.as.dao.model.alert.AgrupacionComplex;
import es.eltavia.prisacom.as.dao.model.alert.AgrupacionSimple;
import es.eltavia.prisacom.as.dao.model.alert.ConfigAlert;
import es.eltavia.prisacom.as.dao.model.alert.Entidad;
import es.eltavia.prisacom.as.dao.model.alert.NotificationNews;
import es.eltavia.prisacom.as.dao.model.alert.NotificationNewsBloq;
import es.eltavia.prisacom.as.dao.model.alert.NotificationSportItem;
import es.eltavia.prisacom.as.dao.model.alert.NotificationSportsBloq;
import es.eltavia.prisacom.as.dao.model.alert.TagAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import xmlwise.Plist;
import xmlwise.XmlParseException;

/**
 * Clase para el parseo, en formato PList, de opciones de notificaciones.
 */
public class ParsePlistAlerts {

    /**
     * Método para parsear un fichero de configuración de notificaciones.
     *
     * @param strFileContents String con el contenido del ficheor.
     * @return Objeto {@link ConfigAlert}, o null si el fichero no se ha podido leer.
     */
    public ConfigAlert parsePlistALerts(String strFileContents) {
        // Stays null only when the XML cannot be parsed. A valid plist with none of the sections
        // still yields an empty ConfigAlert.
        ConfigAlert configAlert = null;

        try {
            // The plist root must be a dict; any other root type throws ClassCastException, which
            // is not caught here.
            HashMap<?, ?> jsonTree = (HashMap<?, ?>) Plist.objectFromXml(strFileContents);
            configAlert = new ConfigAlert();

            // Versión anterior y actual.
            if (jsonTree.containsKey("conf_notificaciones_versiones")) {
                // Both versions are cast to String; a missing key sets null.
                HashMap<String, ?> versionesNotification = (HashMap<String, ?>) jsonTree
                        .get("conf_notificaciones_versiones");
                configAlert.setOldVersion((String) versionesNotification
                        .get("version_anterior"));
                configAlert.setNewVersion((String) versionesNotification
                        .get("version_actual"));
            }
            // Info informativa
            if (jsonTree.containsKey("conf_notificaciones_informativas")) {
                ArrayList<?> newsNotif = (ArrayList<?>) jsonTree
                        .get("conf_notificaciones_informativas");
                configAlert.setBlockNews(readNewsNotif(newsNotif));
            }
            // Info deportiva
            if (jsonTree.containsKey("conf_notificaciones_deportivas")) {
                ArrayList<?> sportsNotif = (ArrayList<?>) jsonTree
                        .get("conf_notificaciones_deportivas");
                configAlert.setBlockSports(readSportsNotif(sportsNotif));
            }
        } catch (XmlParseException e) {
            Log.e("PARSEPLISTALERTS", "Error al leer el fichero: " + e.getMessage());
        }
        return configAlert;
    }

    /**
     * Método para parsear las configuración de notificaciones deportivas.
     * <p/>
     * <p> Para parsear estas notificaciones se ha creado una jerarquía de objetos:
     * <p/>
     * <ul>
     * <li>Bloque de Notificaciones Deportivas ({@link NotificationSportsBloq}): Objeto
     * que almacena la configuración de las notificaciones deportivas.
     * <li>Notificación Deportiva ({@link NotificationSportItem}): Almacena información de
     * un evento deportivo: entidades, agrupaciones y tipos de notificaciones.
     * <li>Agrupación ({@link Agrupacion})
     * </ul>
     *
     * @param sportsNotif Lista de HashMap con la configuración de las notificaciones deportivas.
     * @return Objeto {@link NotificationSportsBloq}
     */
    @SuppressWarnings("unchecked")
    private NotificationSportsBloq readSportsNotif(ArrayList<?> sportsNotif) {
        // Sport items with neither groups nor entities come back null and are left out, so the
        // block may end up empty.
        NotificationSportsBloq sportsBloq = new NotificationSportsBloq();

        for (int i = 0; i < sportsNotif.size(); i++) {
            NotificationSportItem currentSportNotif = readSportNotif(((HashMap<String, ?>) sportsNotif.get(i)));
            if (currentSportNotif != null) {
                sportsBloq.add(currentSportNotif);
            }
        }
        return sportsBloq;
    }

    /**
     * Método para parsear configuración de notificaciones deportivas.
     *
     * @param sportNotif HashMap con la configuración parseada.
     * @return Objeto {@link NotificationSportItem}
     */
    @SuppressWarnings("unchecked")
    private NotificationSportItem readSportNotif(HashMap<String, ?> sportNotif) {
        NotificationSportItem sportNotifItem = new NotificationSportItem();
        // text becomes the name; a missing key leaves it null.
        sportNotifItem.setName((String) sportNotif.get("text"));
        // Notificaciones
        if (sportNotif.containsKey("tipos_notificaciones")) {
            sportNotifItem.setTypes(readSportNotifTypes((HashMap<String, ?>) sportNotif
                    .get("tipos_notificaciones")));
        }
        // Agrupaciones (simples y/u ramificadas)
        if (sportNotif.containsKey("agrupaciones")) {
            sportNotifItem.setAgrupaciones(readSportNotifAgrups((ArrayList<?>) sportNotif
                    .get("agrupaciones")));
        }
        // Entidades
        if (sportNotif.containsKey("entidades")) {
            sportNotifItem.setEntidades(readSportNotifEntidades((ArrayList<?>) sportNotif
                    .get("entidades")));
        }

        // Si el item no tiene ni agrupaciones, ni entidades, ni seteamos ni
        // añadimos su
        // existencia, puesto que no veríamos ningún item hijo.
        if ((sportNotifItem.getAgrupaciones() == null || sportNotifItem.getAgrupaciones().size() == 0)
                && (sportNotifItem.getEntidades() == null || sportNotifItem.getEntidades().size() == 0)) {
            // Notification types alone do not keep an item: one with only tipos_notificaciones is
            // still dropped.
            sportNotifItem = null;
        }

        return sportNotifItem;
    }

    /**
     * Método para parsear la configuración de agrupaciones de notificaciones
     * deportivas.
     *
     * @param agrupNotif Lista de HashMap.
     * @return Lista de objetos {@link Agrupacion}
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Agrupacion> readSportNotifAgrups(ArrayList<?> agrupNotif) {
        // Groups that are neither complex nor simple come back null and are dropped.
        // readNotifAgrup calls back here for nested groups, so nesting depth follows the file.
        ArrayList<Agrupacion> arrayAgrup = new ArrayList<Agrupacion>();
        for (int i = 0; i < agrupNotif.size(); i++) {
            Agrupacion currentAgrup = readNotifAgrup(((HashMap<String, ?>) agrupNotif.get(i)));
            if (currentAgrup != null) {
                arrayAgrup.add(currentAgrup);
            }
        }
        return arrayAgrup;
    }

    /**
     * Método para parsear la configuración de agrupaciones de notificaciones
     * deportivas.
     *
     * @param agrupNotif HashMap con la configuración de la agrupación.
     * @return Objeto {@link Agrupacion}
     */
    @SuppressWarnings("unchecked")
    private Agrupacion readNotifAgrup(HashMap<String, ?> agrupNotif) {
        // agrupaciones is checked first, so a map with both keys becomes an AgrupacionComplex and
        // its entidades are not read.
        Agrupacion agrupacion = null;
        // Es una agrupacion COMPLEX
        if (agrupNotif
                .containsKey("agrupaciones")) {
            agrupacion = new AgrupacionComplex();
            ((AgrupacionComplex) agrupacion)
                    .setAgrupaciones(readSportNotifAgrups((ArrayList<?>) agrupNotif
                            .get("agrupaciones")));
        }
        // Es una agrupacion SIMPLE
        else if (agrupNotif
                .containsKey("entidades")) {
            agrupacion = new AgrupacionSimple();
            ((AgrupacionSimple) agrupacion)
                    .setEntidades(readSportNotifEntidades((ArrayList<?>) agrupNotif
                            .get("entidades")));
        }

        // The name is set only on recognised groups. An empty nested list still counts, so an
        // AgrupacionComplex with no children is kept.
        if (agrupacion != null) {
            agrupacion.setName((String) agrupNotif.get("text"));
        }

        return agrupacion;
    }

    /**
     * Método para parsear entidades de notificaciones deportivas.
     *
     * @param arrayEntidades Array de HashMap con las entidades.
     * @return Lista de objetos {@link Entidad}
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Entidad> readSportNotifEntidades(ArrayList<?> arrayEntidades) {
        // No entry is filtered out: every map in the list becomes an Entidad.
        ArrayList<Entidad> entidades = new ArrayList<Entidad>();
        for (int i = 0; i < arrayEntidades.size(); i++) {
            entidades.add(readSportNotifEntidad((HashMap<String, ?>) arrayEntidades.get(i)));
        }
        return entidades;
    }

    /**
     * Método para parsear una entidad de la configuración de notificaciones
     * deportivas.
     *
     * @param entidadMap HashMap con la configuración.
     * @return Objeto {@link Entidad}
     */
    @SuppressWarnings("unchecked")
    private Entidad readSportNotifEntidad(HashMap<String, ?> entidadMap) {
        Entidad entidad = new Entidad();
        entidad.setName((String) entidadMap.get("text"));
        // tags must be present. The loop calls size() on it directly, so a missing key throws
        // NullPointerException.
        ArrayList<HashMap<String, ?>> tagsArray = (ArrayList<HashMap<String, ?>>) entidadMap
                .get("tags");
        for (int i = 0; i < tagsArray.size(); i++) {
            entidad.addTag(readTag(tagsArray.get(i)));
        }
        return entidad;
    }

    /**
     * Método para parsear un tag dentro de una Entidad con notificaciones
     * deportivas.
     *
     * @param tagsMap HashMap
     * @return Objeto {@link TagAlert}
     */
    @SuppressWarnings("unchecked")
    private TagAlert readTag(HashMap<String, ?> tagsMap) {
        TagAlert theTag = new TagAlert();
        // Como los tags pueden ser cmp o ids
        Set<String> keys = tagsMap.keySet();
        // Only one key is read, so the tag map should hold a single entry. With several, HashMap
        // order decides which one is used; an empty map throws ArrayIndexOutOfBoundsException.
        String currentTag = (String) keys.toArray()[0];
        theTag.setName(currentTag);
        // Si es un cmp o solo se va a lanzar una notificacion para ese
        // partido
        if (tagsMap.get(currentTag) instanceof String) {
            // A String value is stored as a one-element list, so {"cmp": "a"} gives name cmp with
            // tags [a]. Any other value must be a list of strings, so {"ids": ["a","b"]} gives two
            // tags.
            theTag.addTag((String) tagsMap.get(currentTag));
        } else {
            // Se supone que ids
            theTag.setTags((ArrayList<String>) tagsMap.get(currentTag));
        }
        return theTag;
    }

    /**
     * Método para parsear tipos de notificaciones deportivas.
     *
     * @param typesNotif Hash Map con la configuración de tipos de notificaciones
     *                   deportivas.
     * @return HashMap
     */
    @SuppressWarnings("unchecked")
    private HashMap<String, String> readSportNotifTypes(HashMap<String, ?> typesNotif) {
        // Maps each type key to the text of its dict, so {"goal": {"text": "Goals"}} gives goal →
        // Goals. Every value must be a dict.
        HashMap<String, String> types = new HashMap<String, String>();
        Iterator<String> keys = typesNotif.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            HashMap<String, ?> config = (HashMap<String, ?>) typesNotif.get(key);
            types.put(key, (String) config.get("text"));
        }
        return types;
    }

    /**
     * Método para parsear los tags de alertas de noticias informativas.
     *
     * @param array List con HashMap correspondiente a las configuraciones.
     * @return Objeto {@link NotificationNewsBloq}
     */
    @SuppressWarnings("unchecked")
    private NotificationNewsBloq readNewsNotif(ArrayList<?> array) {
        // Each entry is a dict whose list values hold options, and every option becomes one
        // NotificationNews. Order within an entry follows HashMap iteration.
        NotificationNewsBloq notifNewsBloq = new NotificationNewsBloq();

        for (int i = 0; i < array.size(); i++) {
            HashMap<String, ?> currentNotif = (HashMap<String, ?>) array.get(i);
            Set<String> keysSet = currentNotif.keySet();
            Iterator<String> keys = keysSet.iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                Log.v("NewsNotifications", "Intentando parsear esta key " + key);
                // el item correspondiente a elegir => no nos interesa
                if (currentNotif.get(key) instanceof String) {
                    continue;
                }
                // Any value that is not a String is cast to a list of dicts; other types throw
                // ClassCastException.
                ArrayList<HashMap<String, ?>> items = (ArrayList<HashMap<String, ?>>) currentNotif.get(key);
                for (int j = 0; j < items.size(); j++) {
                    notifNewsBloq.add(readNewNotif(key, items.get(j)));
                }

            }
        }
        return notifNewsBloq;
    }

    /**
     * Método para parsear un tag de alertas de noticias informativas.
     *
     * @param key      String con el tag de la notificación.
     * @param newNotif HashMap con la configuración del tag.
     * @return Objeto {@link NotificationNews}
     */
    private NotificationNews readNewNotif(String key, HashMap<String, ?> newNotif) {
        NotificationNews newNot = new NotificationNews();
        // The id is the key of the list the option came from, so all options in one list share an
        // id.
        newNot.setId(key);
        if (newNotif.containsKey("text")) {
            newNot.setName((String) newNotif.get("text"));
        }
        if (newNotif.containsKey("tag")) {
            newNot.setTag((String) newNotif.get("tag"));
        }
        if (newNotif.containsKey("mandatory")) {
            // mandatory must be a plist boolean, since it is cast to Boolean.
            newNot.setMandatory((Boolean) newNotif.get("mandatory"));
        }
        return newNot;
    }

}
