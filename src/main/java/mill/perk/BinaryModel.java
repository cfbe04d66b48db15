/*
 * Contract for a binary perceptron model that holds signed support vectors and their weights.
 * Training adds vectors and weights, compile readies the model for a given feature count, and save
 * and load move it through text streams.
 */
package mill.perk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;

import mill.common.Kernel;
import mill.common.Nodes;

public interface BinaryModel {

    int getSupportVectorCount();

    void addWeight(int weight);

    void addVector(Nodes vector, int sign);

    void reset();

    void compile(int featureCount);

    double multiply(Nodes vector, Kernel kernel, Cache innerProductCache);

    double predictAverage(Nodes vector, Kernel kernel);

    double predictVoting(Nodes vector, Kernel kernel);

    void save(PrintStream os) throws IOException;

    void load(BufferedReader is, int featureCount) throws IOException;
}
