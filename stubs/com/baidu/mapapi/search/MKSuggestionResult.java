// Stand-in for the Baidu map SDK's MKSuggestionResult: a search answer this app never asks for.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
