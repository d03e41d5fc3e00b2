/*
 * Home-page tab that inherits every Item field and adds a list of SectionBlockItem blocks. The
 * list is empty at creation and can be replaced wholesale through setBlocks.
 */
package es.eltavia.prisacom.as.dao.model.home;

import java.util.ArrayList;

/**
 * Pestaña de la portada con sus bloques.
 */
public class TabPageSection extends Item {

	private ArrayList<SectionBlockItem> blocks = new ArrayList<SectionBlockItem>();

	public ArrayList<SectionBlockItem> getBlocks() {
		return blocks;
	}

	public void setBlocks(ArrayList<SectionBlockItem> blocks) {
		this.blocks = blocks;
	}
}
