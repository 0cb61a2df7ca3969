package com.pelvotix.gtf;

public final class R {
}
