/*
 * Builds a tree of ASN.1 object identifiers under one fixed base by appending arcs with branch.
 * Interface fields are implicitly public static final and initialize in declaration order, so each
 * helper method may only use fields declared above it. For example, leafOne is the base plus
 * 1.1.4.1.1, while the leafSeven group hangs under the base plus 1.1.5.1.1.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    ASN1ObjectIdentifier baseOid = new ASN1ObjectIdentifier("0.4.0.127.0.7");
    ASN1ObjectIdentifier branchOne = baseOid.branch("1.1");
    ASN1ObjectIdentifier branchFour = branchOne.branch("4.1");

    ASN1ObjectIdentifier leafOne = branchFour.branch("1");
    ASN1ObjectIdentifier leafTwo = branchFour.branch("2");
    ASN1ObjectIdentifier leafThree = branchFour.branch("3");
    ASN1ObjectIdentifier leafFour = branchFour.branch("4");
    ASN1ObjectIdentifier leafFive = branchFour.branch("5");
    ASN1ObjectIdentifier leafSix = branchFour.branch("6");
    /**
     * Arc 7 is not defined under branchFour, so the numbering jumps from 6 to 8.
     */
    ASN1ObjectIdentifier leafEight = branchFour.branch("8");
    ASN1ObjectIdentifier leafNine = branchFour.branch("9");
    ASN1ObjectIdentifier leafTen = branchFour.branch("10");
    ASN1ObjectIdentifier leafEleven = branchFour.branch("11");

    ASN1ObjectIdentifier branchFive = initBranchFive();

    static ASN1ObjectIdentifier initBranchFive() {
        // Return value is not used.
        baseOid.branch("1");
        return branchOne.branch("5.1");
    }

    ASN1ObjectIdentifier branchSixOne = branchFive.branch("1");
    ASN1ObjectIdentifier leafSevenOne = branchSixOne.branch("1");
    ASN1ObjectIdentifier leafSevenTwo = branchSixOne.branch("2");
    ASN1ObjectIdentifier leafSevenThree = branchSixOne.branch("3");
    ASN1ObjectIdentifier leafSevenFour = branchSixOne.branch("4");
    ASN1ObjectIdentifier leafSevenFive = branchSixOne.branch("5");
    ASN1ObjectIdentifier leafSevenSix = branchSixOne.branch("6");

    ASN1ObjectIdentifier branchSixTwo = branchFive.branch("2");
    /**
     * registerBranchSixTwo always returns true, so this field only records that its branch calls
     * ran during interface initialization.
     */
    boolean registered = registerBranchSixTwo();

    static boolean registerBranchSixTwo() {
        // Return values are not used.
        branchSixTwo.branch("1");
        branchSixTwo.branch("2");
        branchSixTwo.branch("3");
        branchSixTwo.branch("4");
        return true;
    }


}
