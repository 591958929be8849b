package uk.co.alviro.creditcard.credit_coach;

/**
 * Every field is a compile-time int constant, so javac copies the value into each class that reads
 * it. Editing a value here has no effect on code compiled earlier until that code is rebuilt.
 * Because they are constants, these ids are also valid switch case labels.
 */
public final class AlveRioDimenIds {
  public static final int A = 2131427802;

  public static final int A0 = 2131428594;

  public static final int B = 2131427803;

  public static final int B0 = 2131428595;

  public static final int C = 2131427804;

  public static final int C0 = 2131428596;

  public static final int D = 2131427805;

  public static final int D0 = 2131428597;

  public static final int E = 2131427806;

  public static final int E0 = 2131428598;

  public static final int F = 2131427807;

  public static final int F0 = 2131428599;

  public static final int G = 2131427808;

  public static final int G0 = 2131428600;

  public static final int H = 2131427809;

  public static final int H0 = 2131428601;

  public static final int I = 2131427810;

  public static final int I0 = 2131428756;

  public static final int J = 2131427811;

  public static final int J0 = 2131428757;

  public static final int K = 2131427812;

  public static final int K0 = 2131428772;

  public static final int L = 2131427813;

  public static final int L0 = 2131428929;

  public static final int M = 2131427814;

  public static final int M0 = 2131428944;

  public static final int N = 2131427815;

  public static final int N0 = 2131429037;

  public static final int O = 2131427816;

  public static final int O0 = 2131429040;

  public static final int P = 2131427817;

  public static final int P0 = 2131429041;

  /**
   * Lowercase a through z and uppercase A through P run almost in step (z is 2131427801, A is
   * 2131427802), yet Q jumps to 2131427870. The letter sequence is no guide to the value.
   */
  public static final int Q = 2131427870;

  public static final int Q0 = 2131429042;

  public static final int R = 2131427871;

  public static final int R0 = 2131429043;

  public static final int S = 2131427873;

  public static final int S0 = 2131429044;

  public static final int T = 2131427935;

  public static final int T0 = 2131429045;

  public static final int U = 2131427936;

  public static final int U0 = 2131429046;

  public static final int V = 2131427937;

  public static final int V0 = 2131429047;

  public static final int W = 2131427938;

  public static final int W0 = 2131429053;

  public static final int X = 2131427939;

  public static final int X0 = 2131429054;

  public static final int Y = 2131427940;

  public static final int Y0 = 2131429057;

  public static final int Z = 2131427941;

  public static final int Z0 = 2131429058;

  /**
   * Values are not evenly spaced: v is 2131427795 but w is 2131427798. Never compute one id from
   * another by adding an offset.
   */
  public static final int a = 2131427555;

  public static final int a0 = 2131427942;

  public static final int a1 = 2131429065;

  public static final int b = 2131427565;

  public static final int b0 = 2131427943;

  public static final int b1 = 2131429066;

  public static final int c = 2131427670;

  public static final int c0 = 2131427944;

  public static final int c1 = 2131429067;

  public static final int d = 2131427676;

  public static final int d0 = 2131427945;

  public static final int d1 = 2131429097;

  public static final int e = 2131427677;

  public static final int e0 = 2131427946;

  public static final int e1 = 2131429099;

  public static final int f = 2131427678;

  public static final int f0 = 2131427947;

  public static final int f1 = 2131429111;

  public static final int g = 2131427679;

  public static final int g0 = 2131427948;

  public static final int g1 = 2131429161;

  public static final int h = 2131427729;

  public static final int h0 = 2131427949;

  public static final int h1 = 2131429164;

  public static final int i = 2131427780;

  public static final int i0 = 2131427950;

  public static final int i1 = 2131429288;

  public static final int j = 2131427782;

  public static final int j0 = 2131428133;

  public static final int j1 = 2131429293;

  public static final int k = 2131427784;

  public static final int k0 = 2131428165;

  public static final int l = 2131427785;

  public static final int l0 = 2131428166;

  public static final int m = 2131427786;

  public static final int m0 = 2131428218;

  public static final int n = 2131427787;

  public static final int n0 = 2131428268;

  public static final int o = 2131427788;

  public static final int o0 = 2131428269;

  public static final int p = 2131427789;

  public static final int p0 = 2131428288;

  public static final int q = 2131427790;

  public static final int q0 = 2131428290;

  public static final int r = 2131427791;

  public static final int r0 = 2131428311;

  public static final int s = 2131427792;

  public static final int s0 = 2131428549;

  public static final int t = 2131427793;

  public static final int t0 = 2131428587;

  public static final int u = 2131427794;

  public static final int u0 = 2131428588;

  public static final int v = 2131427795;

  public static final int v0 = 2131428589;

  public static final int w = 2131427798;

  public static final int w0 = 2131428590;

  public static final int x = 2131427799;

  public static final int x0 = 2131428591;

  public static final int y = 2131427800;

  public static final int y0 = 2131428592;

  public static final int z = 2131427801;

  public static final int z0 = 2131428593;
}
