package com.mobile.carrier.lottery;

public final class R 
{

}
