// Stand-in for the Pokkt SDK's ad format enum.
package com.app.pokktsdk.enums;

public enum AdFormat {
	VIDEO
}
