/*
 * Holds one mobile-key style user registration as a mutable object: the access id flag and value,
 * contact and name details, zipcode, a numeric PIN, a password with its verified flag, creation
 * flags, an access token, a postal address, the user GUID, the device IMSI and a subscriber ID.
 * The constructor takes all seventeen values by position and stores each as given, and every field
 * has a getter and setter. Compared with UserRegistrationBean it drops the EAP-AKA token and adds
 * password, address, deviceIMSI and subscriberID.
 */
package com.att.halox.common.beans;

public class UserRegistrationMKBean {

    /**
     * Nothing ties this flag to accessId_value; each is stored and returned separately.
     */
    private boolean accessId_create;
    private String accessId_value;
    private String contactEmail;
    private String firstName;
    private String lastName;
    private String zipcode;
    private String contactNumber;
    /**
     * As an int, the PIN loses leading zeros: a value written as 0077 is stored and printed as 77.
     */
    private int pin;
    private boolean email_verified;
    private boolean mkid_create;
    /**
     * The password string is stored as given, and its accessor is isPassword, which returns this
     * String.
     */
    private String password;
    /**
     * This flag is separate from the password field, so changing the password through its setter
     * leaves the flag as it was.
     */
    private boolean password_verified;
    private String access_token;
    private String address;
    private String userGUID;
    /**
     * The accessors for this field and for subscriberID are spelled getdeviceIMSI, setdeviceIMSI,
     * getsubscriberID and setsubscriberID, with a lower-case letter after get and set.
     */
    private String deviceIMSI;
    private String subscriberID;

    /**
     * The order differs from the other registration beans: password comes right after mkid_create,
     * and address, userGUID, deviceIMSI and subscriberID follow access_token. Many String
     * parameters sit in a row, so swapped values still compile. Nothing is validated.
     */
    public UserRegistrationMKBean(boolean accessId_create, String accessId_value, String contactEmail,
            String firstName, String lastName, String zipcode, String contactNumber, int pin, boolean email_verified,
            boolean mkid_create, String password, boolean password_verified, String access_token, String address,
            String userGUID, String deviceIMSI, String subscriberID) {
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
        this.password = password;
        this.password_verified = password_verified;
        this.access_token = access_token;
        this.address = address;
        this.userGUID = userGUID;
        this.deviceIMSI = deviceIMSI;
        this.subscriberID = subscriberID;
    }

    public boolean isAccessId_create() {
        return accessId_create;
    }

    /**
     * Each setter replaces a single field and does not update related fields such as the verified
     * flags.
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

    public String isPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getdeviceIMSI() {
        return deviceIMSI;
    }

    public void setdeviceIMSI(String deviceIMSI) {
        this.deviceIMSI = deviceIMSI;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getsubscriberID() {
        return subscriberID;
    }

    public void setsubscriberID(String subscriberID) {
        this.subscriberID = subscriberID;
    }

    /**
     * Prints all seventeen fields, including the password, in declaration order, with null
     * references shown as "null".
     */
    @Override
    public String toString() {
        return "UserRegistrationMKBean{" +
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
                ",password=" + password +
                ", password_verified=" + password_verified +
                ", access_token=" + access_token +
                ", address= " + address +
                ", userGUID=" + userGUID +
                ",deviceIMSI=" + deviceIMSI +
                ",subscriberID=" + subscriberID +
                '}';
    }
}
