/*
 * Holds a success flag, false by default, and an initially empty parameter map.
 */
package com.zt.publicmodule.core.net;

import java.util.HashMap;
import java.util.Map;

public class NetResponseResult {
	
	private boolean success = false;

	private Map<String, Object> params = new HashMap<>();
}
