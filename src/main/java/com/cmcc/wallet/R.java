package com.cmcc.wallet;

public final class R {

	public R() {
	}

}
