/*
 * Supplies one fixed user and password whenever Java's networking asks for credentials, for any
 * host or scheme.
 */
package com.iac.sharepoint.facade;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/** Answers every authentication request with one user and password. */
public class SimpleAuthenticator extends Authenticator {

	private final String user;
	private final String password;

	public SimpleAuthenticator(String user, String password) {
		this.user = user;
		this.password = password;
	}

	/**
	 * A null password throws NullPointerException here.
	 */
	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password.toCharArray());
	}
}
