package es.eltavia.prisacom.as.dao.model.home;

/**
 * Bloque de una pestaña de la portada: su título, tipo, posición y la url de sus noticias.
 */
public class SectionBlockItem extends Item {
}
