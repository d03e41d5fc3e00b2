package com.nordetor.videoplayers;

public final class R {
	private R() {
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

	public static final class raw {
		private raw() {
		}
	}

	public static final class string {
		private string() {
		}
	}
}
