// Stand-in for the Baidu map SDK's MKBusLineResult: a search answer this app never asks for.
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
