package com.pelvotix.transfer_accounts;

public final class R {
}
