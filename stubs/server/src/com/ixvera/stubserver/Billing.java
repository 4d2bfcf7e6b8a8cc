/*
 * Billing stand-in (stubs/server): the payment service behind the VIP purchase (URL_VIP_REGISTER)
 * is not rebuilt. The server's billing answers every charge unpaid, so no start, setting or
 * request can grant VIP; only a test may hand UserApi a Billing of its own that answers paid.
 */
package com.ixvera.stubserver;

public interface Billing {

    /** true = the user has paid the amount for the item. */
    boolean charge(Store.User user, String item, String amount);

    /** The only billing the server itself uses. */
    Billing UNPAID = (user, item, amount) -> false;
}
