package app.oid;

import identifier.ObjectIdentifier;

public interface OidConstants {

    ObjectIdentifier baseOid = new ObjectIdentifier("0.4.0.127.0.7");
    ObjectIdentifier branchOne = baseOid.branch("1.1");
    ObjectIdentifier branchFour = branchOne.branch("4.1");

    ObjectIdentifier leafOne = branchFour.branch("1");
    ObjectIdentifier leafTwo = branchFour.branch("2");
    ObjectIdentifier leafThree = branchFour.branch("3");
    ObjectIdentifier leafFour = branchFour.branch("4");
    ObjectIdentifier leafFive = branchFour.branch("5");
    ObjectIdentifier leafSix = branchFour.branch("6");
    ObjectIdentifier leafEight = branchFour.branch("8");
    ObjectIdentifier leafNine = branchFour.branch("9");
    ObjectIdentifier leafTen = branchFour.branch("10");
    ObjectIdentifier leafEleven = branchFour.branch("11");

    ObjectIdentifier branchFive = initBranchFive();

    static ObjectIdentifier initBranchFive() {
        // Return value is not used.
        baseOid.branch("1");
        return branchOne.branch("5.1");
    }

    ObjectIdentifier branchSixOne = branchFive.branch("1");
    ObjectIdentifier leafSevenOne = branchSixOne.branch("1");
    ObjectIdentifier leafSevenTwo = branchSixOne.branch("2");
    ObjectIdentifier leafSevenThree = branchSixOne.branch("3");
    ObjectIdentifier leafSevenFour = branchSixOne.branch("4");
    ObjectIdentifier leafSevenFive = branchSixOne.branch("5");
    ObjectIdentifier leafSevenSix = branchSixOne.branch("6");

    ObjectIdentifier branchSixTwo = branchFive.branch("2");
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
