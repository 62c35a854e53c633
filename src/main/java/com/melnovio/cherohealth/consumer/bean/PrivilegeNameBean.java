/*
 * A Serializable holder of three strings: privilegeName, privilegeargStatus and privilegearCode.
 * Each is read and written only through plain getters and setters, with no checks.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

public class PrivilegeNameBean implements Serializable{

	/**
	 * A fixed value, so Java serialization does not derive the class ID from the class's shape.
	 */
	private static final long serialVersionUID = 1L;
	private String privilegeName;
	private String privilegeargStatus;
	private String privilegearCode;
	public String getPrivilegeName() {
		return privilegeName;
	}
	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}
	public String getPrivilegeargStatus() {
		return privilegeargStatus;
	}
	public void setPrivilegeargStatus(String privilegeargStatus) {
		this.privilegeargStatus = privilegeargStatus;
	}
	public String getPrivilegearCode() {
		return privilegearCode;
	}
	public void setPrivilegearCode(String privilegearCode) {
		this.privilegearCode = privilegearCode;
	}
	
	
	
}
