package com.nordetor.storiescarousel;

public final class R {
	private R() {
	}

	public static final class Id {
		private Id() {
		}
	}

	public static final class anim {
		private anim() {
		}
	}

	public static final class color {
		private color() {
		}
	}

	public static final class dimen {
		private dimen() {
		}
	}

	public static final class font {
		private font() {
		}
	}

	public static final class layout {
		private layout() {
		}
	}

	public static final class string {
		private string() {
		}
	}

	public static final class style {
		private style() {
		}
	}
}
