// Stand-in for the LINE SDK's LineIdToken: the OpenID token of a LINE login and the profile in it.
package com.linecorp.linesdk;

public class LineIdToken {
    private final String rawString;
    private final String subject;
    private final String name;
    private final String picture;
    private final String email;

    public LineIdToken(String rawString, String subject, String name, String picture, String email) {
        this.rawString = rawString;
        this.subject = subject;
        this.name = name;
        this.picture = picture;
        this.email = email;
    }

    public String getRawString() {
        return rawString;
    }

    public String getSubject() {
        return subject;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getEmail() {
        return email;
    }
}
