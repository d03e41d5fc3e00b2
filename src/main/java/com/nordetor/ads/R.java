package com.nordetor.ads;

public final class R {
	private R() {
	}

	public static final class Id {
		private Id() {
		}
	}

	public static final class attr {
		private attr() {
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

	public static final class drawable {
		private drawable() {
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

	public static final class styleable {
		public static final int[] primaryAttrs = { 0x7f040040, 0x7f04006c,
				0x7f04006d, 0x7f04025e };
		public static final int[] secondaryAttrs = { 0x7f040040, 0x7f04005a,
				0x7f04006c, 0x7f04006d, 0x7f04021f };

		private styleable() {
		}
	}
}
