/*
 * Holds the pages to print, a header that stays null until setHeader is called, and a print date
 * fixed when the context is constructed.
 */
package de.daltalix.documents;

import java.util.Date;
import java.util.List;
import java.util.Properties;

public class PrintContext {
	private List<PrintPage> pages;	
	private Properties header;
	private Date printDate;


	public PrintContext(List<PrintPage> pages) {
		this.pages = pages;
		this.printDate = new Date();
	}

	public Properties getHeader() {
		return header;
	}

	public void setHeader(Properties header) {
		this.header = header;
	}

	public List<PrintPage> getPages() {
		return pages;
	}
	
	public Date getPrintDate() {
		return printDate;
	}
}
