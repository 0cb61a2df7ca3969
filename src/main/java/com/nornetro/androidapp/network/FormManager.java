/*
 * Collects a form's name, action URL and ordered name/value pairs, which
 * CyberHttpConnection.doPost resolves against the page URL and URL-encodes into a POST body.
 * Instances come only from getInstance.
 */
package com.nornetro.androidapp.network;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FormManager {
	String formName = null;	
	String action = null;
	
	/**
	 * Duplicate names are kept, and pairs are sent in the order they were added.
	 */
	List elements = new ArrayList();
	
	private FormManager() {
		
	}
	
	public static FormManager getInstance(String formName, String action) {
		FormManager mgr = new FormManager();
		
		mgr.setFormName(formName);
	    mgr.setAction(action);
		
		return mgr;
	}
	
	public void addElement(String paramName, String paramValue) {
		elements.add(new BasicNameValuePair(paramName, paramValue));
	}
	
	public String getAction() {
		return action;
	}
	
	public List getElements() {
		return elements;
	}
	
	public String getFormName() {
		return formName;
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	
	public void setFormName(String formName) {
		this.formName = formName;
	}
}
