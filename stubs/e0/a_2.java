// Stand-in for the shipped build's renamed Glide model type that the request builder's N loads:
// a model the served builder loads as any object.
package e0;

public interface a_2 {
}
