/*
 * Serializable glossary item holding a name and an href, both starting empty, whose string form is
 * just the name.
 */
package com.ixlerex.apps.pwm.wealth.model.glossary;

import java.io.Serializable;

public class GlossaryEntry implements Serializable{

	private String name = "";

    private String href = "";


	public String getName() {
		return name;
	}


	public String getHref() {
		return href;
	}

	@Override
	public String toString(){
		return getName();
	}

}
