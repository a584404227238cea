package com.dalsanex.handi.taunton;

class NativeUIListItemNative {
	
	String value() {
		return "";
	}

	String label() {
		return "";
	}

	String icon() {
		return "";
	}
	
	String GetIconRealPath() {
		// Get the icon
		final String iconPath = this.icon();
		
		// Has an icon?
		if (iconPath.length() == 0) return "";
		
		// Does it have an URL scheme?
		if (iconPath.matches("^([a-zA-Z]+)://.*$")) {
			// Cerberus or Monkey asset?
			boolean cerberusAsset = iconPath.startsWith("cerberus://");
			boolean monkeyAsset = iconPath.startsWith("monkey://");
			if (cerberusAsset || monkeyAsset) {
				// Check if we can use the Assets method
				String startPath = "file://";
				if ((cerberusAsset && iconPath.startsWith("cerberus://data/")) || (monkeyAsset && iconPath.startsWith("monkey://data/"))) {
					// Use the new prefix
					startPath = "assets://";
				}
				return (startPath + BBAndroidGame.AndroidGame().PathToFilePath(iconPath));
			} else {
				// Return the path as is
				return iconPath;
			}
		} else {
			// No protocol so add "file://"
			return "file://" + iconPath;
		}
	}
	
}
