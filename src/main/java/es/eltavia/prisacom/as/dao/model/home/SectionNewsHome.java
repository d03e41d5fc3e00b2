/*
 * Extends the news section data with a list of blocks for the home page and a block count.
 */
package es.eltavia.prisacom.as.dao.model.home;

import es.eltavia.prisacom.as.dao.model.news.SectionNews;

import java.util.ArrayList;

/**
 * Seccion de noticia para el home
 */
public class SectionNewsHome extends SectionNews {

	private int numBlocks;
	/**
	 * Lista de bloques
	 */
	private ArrayList<Block> blocks = new ArrayList<Block>();
	
	public SectionNewsHome() {
		super();
	}
	
	public int getNumBlocks() {
		return numBlocks;
	}
	
	public void setNumBlocks(int numBlocks) {
		this.numBlocks = numBlocks;
	}
	
	public ArrayList<Block> getBlocks() {
		return blocks;
	}
	
	public void setBlocks(ArrayList<Block> blocks) {
		this.blocks = blocks;
	}
	
	/**
	 * Keeps numBlocks in step with additions; setBlocks and setNumBlocks do not, so the count can
	 * differ from blocks.size() after either.
	 */
	public void addBlock(Block block) {
		blocks.add(block);
		numBlocks++;
	}
	
	/**
	 * Returns the first block whose title matches ignoring case, or null.
	 */
	public Block getBlock(String title) {
		for (Block block: blocks) {
			if (block.getTitle().equalsIgnoreCase(title))
				return block;
		}
		return null;
	}
}
