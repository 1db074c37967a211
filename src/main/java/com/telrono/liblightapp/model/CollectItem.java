/*
 * A saved page: the title and url setters override defaults given at construction. Each getter
 * returns the override when it is set and otherwise the default, and clearOverrides returns to the
 * defaults.
 */
package com.telrono.liblightapp.model;

public class CollectItem {
	private String defaultTitle;
	private String defaultUrl;
	private String url;
	private String title;
	private int id;
	private String imgPath;
	
	public CollectItem(String defaultTitle,String defaultUrl){
		this.defaultTitle = defaultTitle;
		this.defaultUrl = defaultUrl;
	}
	
	public CollectItem(){
	}
	
	public String getTitle() {
		return this.title == null ? defaultTitle : this.title;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return this.url == null ? defaultUrl : this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getImgPath() {
		// A null path becomes an empty string and is kept, so this getter never returns null,
		// including for the database insert.
		if(imgPath == null)
			imgPath = "";
		return this.imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	
	public void clearOverrides() {
		url = null;
		title = null;
	}
	
	
}
