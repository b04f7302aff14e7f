/*
 * Account record read from JSON: an AladdinAccount holding id, email, point, email verification
 * time and a CardInfo with expiry month, expiry year and last four digits. Every value is kept as
 * the string received. @SerializedName maps snake_case JSON keys where the Java name differs. All
 * three classes implement Serializable, so the object can be written with Java serialization.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInfo implements INoProGuard, Serializable {
    /**
     * Inner rather than static classes, so each instance holds a hidden reference to an enclosing
     * instance. Java serialization of one therefore also writes that enclosing object, which is
     * why the outer class is Serializable too.
     */
    public class AladdinAccount implements INoProGuard, Serializable {
        public class CardInfo implements INoProGuard, Serializable{
            @SerializedName("exp_month")
            private String expMonth;
            @SerializedName("exp_year")
            private String expYear;

            public String getExpMonth() {
                return expMonth;
            }

            public String getExpYear() {
                return expYear;
            }

            public String getLast4() {
                return last4;
            }

            public void setExpMonth(String expMonth) {
                this.expMonth = expMonth;
            }

            public void setExpYear(String expYear) {
                this.expYear = expYear;
            }

            public void setLast4(String last4) {
                this.last4 = last4;
            }

            /**
             * Read from the JSON key last4, which matches the field name, so no annotation is
             * needed.
             */
            private String last4;

        }

        private String id;

        public CardInfo getCard() {
            return card;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getPoint() {
            return point;
        }


        /**
         * Kept as the raw JSON string; no date parsing happens in this class.
         */
        @SerializedName("email_verified_at")
        private String verifiedTime;

        private CardInfo card;

        private String email;
        /**
         * A string like the other fields, so no numeric conversion is done here.
         */
        private String point;

        public String getVerifiedTime() {
            return verifiedTime;
        }

        public void setCard(CardInfo card) {
            this.card = card;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setVerifiedTime(String verifiedTime) {
            this.verifiedTime = verifiedTime;
        }


    }



    private AladdinAccount account;

    public AladdinAccount getAccount() {
        return account;
    }

    public void setAccount(AladdinAccount account) {
        this.account = account;
    }
}
