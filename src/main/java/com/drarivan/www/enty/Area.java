/*
 * Plain area record whose toString returns the name, so list rows display it.
 */
package com.drarivan.www.enty;

public class Area {
	public String id;
	public String name;

	@Override
	public String toString() {
		return name;
	}
}
