// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class r0 {
    public static void B(s0.a_2 a0, int a1, long a2, long a3, s0 a4) {}
    public static void C(s0.a_2 a0, n5 a1, s0 a2) {}
    public static void D(s0.a_2 a0, int a1, long a2, long a3, s0 a4) {}
    public static void G(s0.a_2 a0, s0 a1) {}
    public static void H(s0.a_2 a0, boolean a1, s0 a2) {}
    public static void I(s0.a_2 a0, s0 a1) {}
    public static void K(s0.a_2 a0, boolean a1, s0 a2) {}
    public static void M(s0 a0, b9 a1) {}
    public static void P(s0.a a0, Exception a1, s0 a2) {}
    public static void R(s0.a a0, Exception a1, s0 a2) {}
    public static void T(s0.a_2 a0, int a1, long a2, s0 a3) {}
    public static void U(s0.a_2 a0, n5 a1, s0 a2) {}
    public static void V(s0.a_2 a0, boolean a1, s0 a2) {}
    public static void W(s0.a_2 a0, String a1, long a2, long a3, s0 a4) {}
    public static void X(s0.a_2 a0, s0 a1) {}
    public static void Y(s0.a_2 a0, n5 a1, s0 a2) {}
    public static void Z(s0.a_2 a0, boolean a1, s0 a2) {}
    public static void a0(s0.a_2 a0, s0 a1) {}
    public static void c(s0.a_2 a0, String a1, long a2, long a3, s0 a4) {}
    public static void c0(s0.a a0, Exception a1, s0 a2) {}
    public static void d(s0.a_2 a0, int a1, qh.f a2, qh.f a3, s0 a4) {}
    public static void d0(s0.a_2 a0, s0 a1) {}
    public static void e0(s0.a_2 a0, s0 a1) {}
    public static void f0(s0.a a0, Exception a1, s0 a2) {}
    public static void i(s0.a_2 a0, s0 a1) {}
    public static void j(s0.a_2 a0, int a1, long a2, s0 a3) {}
    public static void k(s0.a_2 a0, n5 a1, s0 a2) {}
    public static void n(s0.a_2 a0, f9 a1, q5 a2, s0 a3) {}
    public static void p(s0.a_2 a0, String a1, s0 a2) {}
    public static void q(s0.a_2 a0, po a1, to a2, s0 a3) {}
    public static void t(s0.a_2 a0, String a1, s0 a2) {}
    public static void v(s0.a_2 a0, f9 a1, q5 a2, s0 a3) {}
    public static void w(s0.a_2 a0, boolean a1, int a2, s0 a3) {}
    public static void y(s0.a_2 a0, boolean a1, int a2, s0 a3) {}
    public static void z(s0.a_2 a0, Object a1, long a2, s0 a3) {}
}
