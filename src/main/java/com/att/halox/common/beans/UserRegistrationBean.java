/*
 * Holds one user registration as a mutable object: the access id flag and value, contact and name
 * details, zipcode, a numeric PIN, three verification and creation flags, an access token, an
 * EAP-AKA token and the user GUID. The constructor takes all fourteen values by position and
 * stores each as given, and every field has a matching getter and setter. toString writes all
 * fields, including both tokens and the PIN, into one line.
 */
package com.att.halox.common.beans;

public class UserRegistrationBean {

    /**
     * The access id flag and accessId_value are stored separately and never checked against each
     * other.
     */
    private boolean accessId_create;
    private String accessId_value;
    private String contactEmail;
    private String firstName;
    private String lastName;
    private String zipcode;
    private String contactNumber;
    /**
     * The PIN is held as an int, so its range is that of a Java int, and a PIN with leading zeros,
     * such as 0123, is stored and printed as 123.
     */
    private int pin;
    /**
     * These flags are set only by the caller, through the constructor or the setters; no other
     * field changes them.
     */
    private boolean email_verified;
    private boolean mkid_create;
    private boolean password_verified;
    /**
     * The access token and the EAP-AKA token are separate fields, and setting one leaves the other
     * as it was.
     */
    private String access_token;
    private String eapAkaToken;
    private String userGUID;

    /**
     * Several arguments of the same type follow each other, such as firstName, lastName, zipcode
     * and contactNumber, so two swapped values still compile. No argument is validated, and null
     * strings are accepted.
     */
    public UserRegistrationBean(boolean accessId_create, String accessId_value, String contactEmail,
                                String firstName, String lastName, String zipcode, String contactNumber, int pin, boolean email_verified,
                                boolean mkid_create, boolean password_verified, String access_token, String eapAkaToken, String userGUID) {
        super();
        this.accessId_create = accessId_create;
        this.accessId_value = accessId_value;
        this.contactEmail = contactEmail;
        this.firstName = firstName;
        this.lastName = lastName;
        this.zipcode = zipcode;
        this.contactNumber = contactNumber;
        this.pin = pin;
        this.email_verified = email_verified;
        this.mkid_create = mkid_create;
        this.password_verified = password_verified;
        this.access_token = access_token;
        this.eapAkaToken = eapAkaToken;
        this.userGUID = userGUID;
    }

    public boolean isAccessId_create() {
        return accessId_create;
    }

    /**
     * Each setter replaces one field only, so the access id flag and its value can be changed
     * independently of each other.
     */
    public void setAccessId_create(boolean accessId_create) {
        this.accessId_create = accessId_create;
    }

    public String getAccessId_value() {
        return accessId_value;
    }

    public void setAccessId_value(String accessId_value) {
        this.accessId_value = accessId_value;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public boolean isEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
    }

    public boolean isMkid_create() {
        return mkid_create;
    }

    public void setMkid_create(boolean mkid_create) {
        this.mkid_create = mkid_create;
    }

    public boolean isPassword_verified() {
        return password_verified;
    }

    public void setPassword_verified(boolean password_verified) {
        this.password_verified = password_verified;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getEapAkaToken() {
        return eapAkaToken;
    }

    public void setEapAkaToken(String eapAkaToken) {
        this.eapAkaToken = eapAkaToken;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    /**
     * Null fields print as "null", the PIN prints as a decimal number and the flags print as true
     * or false.
     */
    @Override
    public String toString() {
        return "UserRegistrationFNMKBean{" +
                "accessId_create=" + accessId_create +
                ", accessId_value=" + accessId_value +
                ", contactEmail=" + contactEmail +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", zipcode=" + zipcode +
                ", contactNumber=" + contactNumber +
                ", pin=" + pin +
                ", email_verified=" + email_verified +
                ", mkid_create=" + mkid_create +
                ", password_verified=" + password_verified +
                ", access_token=" + access_token +
                ", eapAkaToken=" + eapAkaToken +
                ", userGUID=" + userGUID +
                '}';
    }
}
