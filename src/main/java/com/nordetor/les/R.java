package com.nordetor.les;

public final class R {
	private R() {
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

	public static final class Id {
		private Id() {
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
		public static final int[] primaryAttrs = { 0x7f040174, 0x7f04022a,
				0x7f04025f, 0x7f040376, 0x7f040421 };

		// The LES view's attributes (res/values/lesview.xml), in the order it reads them
		public static final int[] LES = es.eltavia.prisacom.as.R.styleable.LES;

		private styleable() {
		}
	}
}
