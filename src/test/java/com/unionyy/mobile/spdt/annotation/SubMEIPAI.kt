package com.unionyy.mobile.spdt.annotation

// A subclass of a listed flavour, for the factory test; the factories match by exact class.
class SubMEIPAI : MEIPAI()
