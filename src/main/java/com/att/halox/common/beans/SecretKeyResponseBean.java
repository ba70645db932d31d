/*
 * Wraps a secret key and the URL it came with, and during construction parses that URL's
 * parameters into secret, issuer, period and digits. Those four fields have getters only and are
 * filled just this once, so replacing secretKeyUrl through its setter does not parse it again.
 * Parsing errors are swallowed, and any field not reached stays null.
 */
package com.att.halox.common.beans;

public class SecretKeyResponseBean {

    private String secretKeyUrl;
    private String secretKey;
    private String secret;
    private String issuer;
    private String period;
    private String digits;

    public SecretKeyResponseBean(String secretKeyUrl, String secretKey) {
        super();
        this.secretKeyUrl = secretKeyUrl;
        this.secretKey = secretKey;
        // With a null URL the split inside decode throws and is caught there, so the object is
        // still built, with all four parsed fields null.
        try{
            decode(secretKeyUrl);
        }catch (Exception e) {
        }
    }

    public String getSecretKeyUrl() {
        return secretKeyUrl;
    }

    public void setSecretKeyUrl(String secretKeyUrl) {
        this.secretKeyUrl = secretKeyUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Extracts secret, issuer, period and digits from the "&amp;"-separated
     * parameters of the key URL (anything after "#" is ignored).
     * @param secretKeyurl
     */
    private void decode(String secretKeyurl) {

        try {

            String urlnew = secretKeyurl.split("#")[0];

            String[] arr = urlnew.split("&");
            // Each piece is tested against all four keys, and a later piece that matches the same
            // key overwrites the earlier value. Example:
            // "a?secret=S&issuer=I&period=30&digits=6#x" splits into "a?secret=S", "issuer=I",
            // "period=30" and "digits=6", which gives secret S, issuer I, period 30 and digits 6.
            for (int i = 0;i<arr.length;i++){
                if (arr[i].contains("secret")){
                    // A matching piece with no "=" makes index 1 throw, which ends the whole loop,
                    // so the pieces after it are not read.
                    secret = arr[i].split("=")[1];
                }
                if (arr[i].contains("issuer")){
                    issuer = arr[i].split("=")[1];
                }
                if (arr[i].contains("period")){
                    period = arr[i].split("=")[1];
                }
                if (arr[i].contains("digits")){
                    digits = arr[i].split("=")[1];
                }
            }

        } catch (Exception e) {
        }

    }

    public String getSecret() {
        return secret;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getDigits() {
        return digits;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * Fields that were never parsed show as "null" in this text.
     */
    public String decodeURLString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SecretKeyDecodeUrl {");
        sb.append("secretKey="+secretKey);
        sb.append(", secret="+ secret);
        sb.append(", issuer=" + issuer);
        sb.append(", digits="+ digits);
        sb.append(", period="+ period);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "SecretKeyResponseBean{" +
                "secretKeyUrl=" + secretKeyUrl +
                ", secretKey=" + secretKey +
                '}';
    }

}
