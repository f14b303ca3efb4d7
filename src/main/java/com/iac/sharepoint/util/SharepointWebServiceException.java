package com.iac.sharepoint.util;

/** An answer of a SharePoint service that reports a failure. */
public class SharepointWebServiceException extends Exception {

	public SharepointWebServiceException(String message) {
		super(message);
	}
}
