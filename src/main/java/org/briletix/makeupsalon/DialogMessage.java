/*
 * Plain holder pairing a title and a body string; both fields start null.
 */
package org.briletix.makeupsalon;

public class DialogMessage {
    public String title;
    public String body;
}
